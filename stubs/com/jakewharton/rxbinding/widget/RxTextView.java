// Stand-in for RxBinding 1's RxTextView.
package com.jakewharton.rxbinding.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Emitter;
import rx.Observable;

public final class RxTextView {
    /**
     * The current text first, then one event per change, while subscribed.
     */
    public static Observable<TextViewTextChangeEvent> textChangeEvents(TextView view) {
        // Unlike RxBinding, which fails a subscription made off the main thread, this stub adds
        // the watcher without checking the thread.
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emitter.onNext(new TextViewTextChangeEvent(s));
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            emitter.setCancellation(() -> view.removeTextChangedListener(watcher));
            emitter.onNext(new TextViewTextChangeEvent(view.getText()));
        }, Emitter.BackpressureMode.LATEST);
    }
}
