package device.bluetooth;

import i.t.d.p;
import io.reactivex.functions.Consumer;
import kotlin.collections.ArraysKt;

/**
 * Appends each notification to collected.b, which the caller must start as an empty array. It is
 * never cleared.
 */
final class ResponseAccumulator<T> implements Consumer<byte[]> {
    final p collected;

    @Override
    public final void accept(byte[] it) {
        p ref = collected;
        byte[] previous = (byte[]) ref.b;
        ref.b = ArraysKt.plus(previous, it);
    }

    ResponseAccumulator(p ref) {
        this.collected = ref;
    }
}
