/* Stand-in: an RxJava 2 functional interface under the obfuscated name the code implements; extends the real one, whose method calls the obfuscated one. */
package h.a.a0;

/** BiFunction: a(t1, t2) is apply */
public interface b_2<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
    R a(T1 t1, T2 t2);

    @Override
    default R apply(T1 t1, T2 t2) {
        return a(t1, t2);
    }
}
