/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.q;

/** ComparisonsKt */
public final class a_2 {
    private a_2() {
    }

    /** compareValues */
    public static <T extends Comparable<?>> int a(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
