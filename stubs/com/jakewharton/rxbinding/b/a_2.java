// Stand-in for RxBinding 1's RxTextView (shrunk names).
package com.jakewharton.rxbinding.b;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;

public final class a_2 {
    /**
     * textChangeEvents: the current text first, then one event per change, while subscribed.
     */
    public static Observable<b_2> a(TextView view) {
        return new Observable<>(io.reactivex.rxjava3.core.Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emitter.onNext(new b_2(s));
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
            emitter.onNext(new b_2(view.getText()));
        }));
    }
}
