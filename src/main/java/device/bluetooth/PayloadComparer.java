package device.bluetooth;

import h.a.a0.g_2;
import io.reactivex.Observable;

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

    public final Observable<Boolean> apply(byte[] it) {
        return Observable.just(Boolean.valueOf(Arrays.equals((byte[]) collected.b, payload)));
    }

    PayloadComparer(p ref, byte[] payload) {
        this.collected = ref;
        this.payload = payload;
    }
}
