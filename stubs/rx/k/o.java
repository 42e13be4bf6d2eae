// Stand-in for RxJava 1's Func1 (shrunk name).
package rx.k;

public interface o<T, R> {
    R call(T t);
}
