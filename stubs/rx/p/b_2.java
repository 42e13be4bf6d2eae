// Stand-in for RxJava 1's CompositeSubscription (shrunk names): an RxJava 3 CompositeDisposable.
package rx.p;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import rx.Subscription;

public class b_2 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Adds s; after unsubscribe() it is unsubscribed at once.
     */
    public void a(Subscription s) {
        disposables.add(Disposable.fromAction(s::unsubscribe));
    }

    /**
     * Unsubscribes and removes all; the set stays usable.
     */
    public void a() {
        disposables.clear();
    }

    /**
     * Unsubscribes all and ends the set.
     */
    public void unsubscribe() {
        disposables.dispose();
    }
}
