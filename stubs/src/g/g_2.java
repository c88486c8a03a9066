/* Stand-in for an unidentified helper of the code, written from its callers: a sequence cut into groups of a given size, the last one possibly shorter. */
package g;

import java.util.List;

import kotlin.sequences.Sequence;

public final class g_2 {
    private g_2() {
    }

    public static <T> Sequence<List<T>> a(Sequence<? extends T> sequence, int size) {
        return kotlin.sequences.SequencesKt.chunked((Sequence<T>) sequence, size);
    }
}
