// Stand-in for com.william.widget's RoundImageView: the project's own rounded ImageView.
package com.william.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RoundImageView extends com.drabetro.client.view.RoundImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
