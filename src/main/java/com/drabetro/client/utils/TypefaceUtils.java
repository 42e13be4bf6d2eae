/*
 * Gives the system's medium-weight sans-serif typeface by family name, creating it anew on each
 * call.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceUtils {
    /**
     * The system's medium weight sans-serif.
     */
    public static Typeface getMediumTypeface(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }
}
