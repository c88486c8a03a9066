/* Stand-in: an RxJava 2 functional interface under the obfuscated name the code implements; extends the real one, whose method calls the obfuscated one. */
package h.a.a0;

/** Predicate: a(t) is test */
public interface h_2<T> extends io.reactivex.functions.Predicate<T> {
    boolean a(T t);

    @Override
    default boolean test(T t) {
        return a(t);
    }
}
