/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.w;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** SequencesKt */
public final class f_2 {
    private f_2() {
    }

    /** filter */
    public static <T> Sequence<T> a(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        return SequencesKt.filter((Sequence<T>) sequence, predicate);
    }

    /** map */
    public static <T, R> Sequence<R> b(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return SequencesKt.map((Sequence<T>) sequence, transform);
    }

    /** toList */
    public static <T> List<T> c(Sequence<? extends T> sequence) {
        return SequencesKt.toList((Sequence<T>) sequence);
    }
}
