/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.p;

import java.util.Set;

/** SetsKt */
public final class d0 {
    private d0() {
    }

    /** setOf(element) */
    public static <T> Set<T> a(T element) {
        return kotlin.collections.SetsKt.setOf(element);
    }

    /** plus */
    public static <T> Set<T> a(Set<? extends T> set, Iterable<? extends T> elements) {
        return kotlin.collections.SetsKt.plus((Set<T>) set, (Iterable<T>) elements);
    }
}
