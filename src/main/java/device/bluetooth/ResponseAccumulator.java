package device.bluetooth;

import h.a.a0.f_2;

import i.p.d_2;
import i.t.d.p;

/**
 * Appends each notification to collected.b, which the caller must start as an empty array. It is
 * never cleared.
 */
final class ResponseAccumulator<T> implements f_2<byte[]> {
    final p collected;

    @Override
    public final void c(byte[] it) {
        p ref = collected;
        byte[] previous = (byte[]) ref.b;
        ref.b = d_2.a(previous, it);
    }

    ResponseAccumulator(p ref) {
        this.collected = ref;
    }
}
