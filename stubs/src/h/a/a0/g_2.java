/* Stand-in: an RxJava 2 functional interface under the obfuscated name the code implements; extends the real one, whose method calls the obfuscated one. */
package h.a.a0;

/** Function: a(t) is apply */
public interface g_2<T, R> extends io.reactivex.functions.Function<T, R> {
    R a(T t);

    @Override
    default R apply(T t) {
        return a(t);
    }
}
