/*
 * Predicate that keeps only byte groups of exactly three elements.
 */
package domain.models.entities;

import kotlin.jvm.functions.Function1;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ThreeByteGroupFilter
extends Lambda
implements Function1 {
    public static final ThreeByteGroupFilter INSTANCE = new ThreeByteGroupFilter();

    ThreeByteGroupFilter() {
        super(1);
    }

    /**
     * Drops a shorter trailing group. This check must run before ChecksumGroupFilter and
     * GroupValueReader, which read indexes 0 to 2.
     */
    public final boolean invoke(List<Byte> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A group of two or four bytes is dropped, and so is an empty one; only the size is
        // checked, not the content.
        return it.size() == 3;
    }

    /**
     * Untyped entry point that casts to List and boxes the result.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((List) o);
    }
}
