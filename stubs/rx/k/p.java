// Stand-in for RxJava 1's Func2 (shrunk names).
package rx.k;

public interface p<T1, T2, R> {
    R a(T1 t1, T2 t2);
}
