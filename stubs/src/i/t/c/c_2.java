/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.t.c;

/**
 * Function2: a(p1, p2) is invoke(p1, p2). The implementations in the code override the erased
 * a(Object, Object), so the Function2 supertype is left raw.
 */
@SuppressWarnings("rawtypes")
public interface c_2<P1, P2, R> extends kotlin.jvm.functions.Function2 {
    Object a(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return a(p1, p2);
    }
}
