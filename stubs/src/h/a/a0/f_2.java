/* Stand-in: an RxJava 2 functional interface under the obfuscated name the code implements; extends the real one, whose method calls the obfuscated one. */
package h.a.a0;

/** Consumer: c(t) is accept */
public interface f_2<T> extends io.reactivex.functions.Consumer<T> {
    void c(T t);

    @Override
    default void accept(T t) {
        c(t);
    }
}
