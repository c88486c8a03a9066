/* Stand-in: the Kotlin standard library under the obfuscated name the decompiled code uses; hands on to kotlin.* (only the called members). */
package i.t.c;

/** Function2: a(p1, p2) is invoke(p1, p2) */
public interface c_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R a(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return a(p1, p2);
    }
}
