// Stand-in for RxJava 1's Subscriber (shrunk name): the class form of the observer.
package rx;

public abstract class i<T> implements d_2<T> {
}
