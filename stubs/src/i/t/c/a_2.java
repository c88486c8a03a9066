/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.t.c;

/** Function0: a() is invoke() */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    Object a();

    @Override
    @SuppressWarnings("unchecked")
    default R invoke() {
        return (R) a();
    }
}
