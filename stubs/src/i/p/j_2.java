/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.p;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.sequences.Sequence;

/** CollectionsKt */
public final class j_2 {
    private j_2() {
    }

    /** collectionSizeOrDefault */
    public static <T> int a(Iterable<? extends T> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /** sortWith */
    public static <T> void a(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    /** listOf(element) */
    public static <T> List<T> a(T element) {
        return CollectionsKt.listOf(element);
    }

    /** toByteArray */
    public static byte[] a(Collection<Byte> collection) {
        return CollectionsKt.toByteArray(collection);
    }

    /** zip */
    public static <T, R> List<kotlin.Pair<T, R>> a(Iterable<? extends T> first, Iterable<? extends R> second) {
        return CollectionsKt.zip((Iterable<T>) first, (Iterable<R>) second);
    }

    /** listOf(elements) */
    public static <T> List<T> b(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** toIntArray */
    public static int[] b(Collection<Integer> collection) {
        return CollectionsKt.toIntArray(collection);
    }

    /** drop */
    public static <T> List<T> b(List<? extends T> list, int n) {
        return CollectionsKt.drop((List<T>) list, n);
    }

    /** asSequence */
    public static <T> Sequence<T> b(Iterable<? extends T> iterable) {
        return CollectionsKt.asSequence((Iterable<T>) iterable);
    }

    /** first */
    public static <T> T d(List<? extends T> list) {
        return CollectionsKt.first((List<T>) list);
    }

    /** min: the start reference value */
    public static Float e(List<Float> values) {
        return CollectionsKt.minOrNull(values);
    }

    /** reversed */
    public static <T> List<T> e(Iterable<? extends T> iterable) {
        return CollectionsKt.reversed((Iterable<T>) iterable);
    }

    /** lastOrNull: the end reference value (chart data ends with its trailing 0) */
    public static Float g(List<Float> values) {
        return CollectionsKt.lastOrNull(values);
    }

    /** toList */
    public static <T> List<T> g(Iterable<? extends T> iterable) {
        return CollectionsKt.toList((Iterable<T>) iterable);
    }

    /** withIndex */
    public static <T> Iterable<w<T>> j(Iterable<? extends T> iterable) {
        List<w<T>> indexed = new ArrayList<>();
        for (IndexedValue<T> value : CollectionsKt.withIndex((Iterable<T>) iterable)) {
            indexed.add(new w<>(value));
        }
        return indexed;
    }
}
