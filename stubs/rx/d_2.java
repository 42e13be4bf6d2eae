// Stand-in for RxJava 1's Observer (shrunk name).
package rx;

public interface d_2<T> {
    void onNext(T t);

    void onCompleted();

    void onError(Throwable e);
}
