/*
 * Maps a byte group to an int by passing its first two bytes to d_2.a. The third byte, which
 * ChecksumGroupFilter checks, is not read.
 */
package domain.models.entities;

import g.d_2;

import kotlin.jvm.functions.Function1;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GroupValueReader
extends Lambda
implements Function1 {
    public static final GroupValueReader INSTANCE = new GroupValueReader();

    GroupValueReader() {
        super(1);
    }

    public final int invoke(List<Byte> it) {
        // A null list throws here, before any index is read.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Passes the byte at index 1 first and index 0 second, the reverse of the header fields
        // read with the same d_2.a.
        return d_2.a(it.get(1).byteValue(), it.get(0).byteValue());
    }

    @Override
    public Object invoke(Object o) {
        return invoke((List) o);
    }
}
