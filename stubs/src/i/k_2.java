/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i;

public final class k_2 {
    private k_2() {
    }

    /** first to second */
    public static <A, B> kotlin.Pair<A, B> a(A first, B second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
