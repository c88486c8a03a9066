/*
 * Predicate that keeps a byte group only when its third byte is the checksum of the first two. A
 * list shorter than three would throw on the index reads.
 */
package domain.models.entities;

import kotlin.jvm.functions.Function1;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ChecksumGroupFilter
extends Lambda
implements Function1 {
    public static final ChecksumGroupFilter INSTANCE = new ChecksumGroupFilter();

    ChecksumGroupFilter() {
        super(1);
    }

    public final boolean invoke(List<Byte> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The third byte must equal the unsigned sum of the first two, compared as an int without
        // wrapping. 200 + 100 = 300 never matches a byte, so such groups are always dropped.
        return UroflowmeterAnalyseKt.toUnsignedByte(it.get(0).byteValue()) + UroflowmeterAnalyseKt.toUnsignedByte(it.get(1).byteValue()) == UroflowmeterAnalyseKt.toUnsignedByte(it.get(2).byteValue());
    }

    /**
     * Untyped entry point: it casts its argument to List and returns the boolean boxed, so a
     * non-list argument throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((List) o);
    }
}
