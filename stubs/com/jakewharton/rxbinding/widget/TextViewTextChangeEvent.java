// Stand-in for RxBinding 1's TextViewTextChangeEvent.
package com.jakewharton.rxbinding.widget;

public final class TextViewTextChangeEvent {
    private final CharSequence text;

    TextViewTextChangeEvent(CharSequence text) {
        this.text = text;
    }

    /**
     * The text of the view.
     */
    public CharSequence text() {
        return text;
    }
}
