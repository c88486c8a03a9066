package device.bluetooth;

import h.a.a0.g_2;
import io.reactivex.Observable;

/**
 * Passes its input on unchanged. The result of apply is discarded and only the cast argument is
 * returned.
 */
final class IdentityPassThrough<T, R> implements g_2 {
    public static final IdentityPassThrough INSTANCE = new IdentityPassThrough<>();

    @Override
    public Object a(Object value) {
        Observable observable = (Observable) value;
        apply(observable);
        return observable;
    }

    public final Observable<byte[]> apply(Observable<byte[]> it) {
        return it;
    }
}
