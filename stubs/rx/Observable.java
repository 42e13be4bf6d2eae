// Stand-in for RxJava 1's Observable (shrunk names): wraps an RxJava 3 Observable, which does the work.
package rx;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import rx.k.o;
import rx.k.p;

public class Observable<T> {
    private final io.reactivex.rxjava3.core.Observable<T> source;

    public Observable(io.reactivex.rxjava3.core.Observable<T> source) {
        this.source = source;
    }

    /**
     * combineLatest: p's result for the latest values of both, once each has given one.
     */
    public static <T1, T2, R> Observable<R> a(Observable<T1> o1, Observable<T2> o2, p<T1, T2, R> combiner) {
        return new Observable<>(io.reactivex.rxjava3.core.Observable.combineLatest(o1.source, o2.source, combiner::a));
    }

    /**
     * interval: 0, 1, 2... one every period.
     */
    public static Observable<Long> c(long period, TimeUnit unit, Scheduler scheduler) {
        return new Observable<>(io.reactivex.rxjava3.core.Observable.interval(period, unit, scheduler));
    }

    /**
     * debounce: a value once none has followed it for timeout.
     */
    public Observable<T> a(long timeout, TimeUnit unit, Scheduler scheduler) {
        return new Observable<>(source.debounce(timeout, unit, scheduler));
    }

    /**
     * map.
     */
    public <R> Observable<R> b(o<T, R> func) {
        return new Observable<>(source.map(func::call));
    }

    /**
     * take: the first count values, then completion.
     */
    public Observable<T> b(int count) {
        return new Observable<>(source.take(count));
    }

    /**
     * subscribe: values, the error and completion go to the observer.
     */
    public Subscription a(d_2<? super T> observer) {
        Disposable disposable = source.subscribe(observer::onNext, observer::onError, observer::onCompleted);
        return disposable::dispose;
    }
}
