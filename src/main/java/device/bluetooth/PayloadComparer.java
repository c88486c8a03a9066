package device.bluetooth;

import h.a.a0.g_2;
import h.a.k_2;

import i.t.d.p;

import java.util.Arrays;

/**
 * Ignores its argument and compares everything accumulated so far with payload. Both length and
 * content must match.
 */
final class PayloadComparer<T, R> implements g_2 {
    final p collected;
    final byte[] payload;

    @Override
    public Object a(Object value) {
        return apply((byte[]) value);
    }

    public final k_2<Boolean> apply(byte[] it) {
        return k_2.e(Boolean.valueOf(Arrays.equals((byte[]) collected.b, payload)));
    }

    PayloadComparer(p ref, byte[] payload) {
        this.collected = ref;
        this.payload = payload;
    }
}
