package device.bluetooth;

import h.a.a0.g_2;
import h.a.k_2;

/**
 * Passes its input on unchanged. The result of apply is discarded and only the cast argument is
 * returned.
 */
final class IdentityPassThrough<T, R> implements g_2 {
    public static final IdentityPassThrough INSTANCE = new IdentityPassThrough<>();

    @Override
    public Object a(Object value) {
        k_2 observable = (k_2) value;
        apply(observable);
        return observable;
    }

    public final k_2<byte[]> apply(k_2<byte[]> it) {
        return it;
    }
}
