// Stand-in for RxBinding 1's TextViewTextChangeEvent (shrunk names).
package com.jakewharton.rxbinding.b;

public final class b_2 {
    private final CharSequence text;

    b_2(CharSequence text) {
        this.text = text;
    }

    /**
     * The text of the view.
     */
    public CharSequence b() {
        return text;
    }
}
