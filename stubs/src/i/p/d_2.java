/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.p;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/** ArraysKt */
public final class d_2 {
    private d_2() {
    }

    /** plus */
    public static byte[] a(byte[] array, byte[] elements) {
        return ArraysKt.plus(array, elements);
    }

    /** sliceArray */
    public static byte[] a(byte[] array, i.u.c_2 indices) {
        return ArraysKt.sliceArray(array, new IntRange(indices.e(), indices.d()));
    }

    /** drop */
    public static List<Byte> a(byte[] array, int n) {
        return ArraysKt.drop(array, n);
    }

    /** joinToString$default */
    public static String a(byte[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
            CharSequence truncated, Function1<? super Byte, ? extends CharSequence> transform, int mask, Object marker) {
        return ArraysKt.joinToString(array, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated, (mask & 32) != 0 ? null : transform);
    }

    /** joinToString$default */
    public static String a(int[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
            CharSequence truncated, Function1<? super Integer, ? extends CharSequence> transform, int mask, Object marker) {
        return ArraysKt.joinToString(array, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated, (mask & 32) != 0 ? null : transform);
    }

    /** last */
    public static int b(int[] array) {
        return ArraysKt.last(array);
    }

    /** asIterable */
    public static Iterable<Integer> c(int[] array) {
        return ArraysKt.asIterable(array);
    }
}
