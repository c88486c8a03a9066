package device.bluetooth;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Passes its input on unchanged. The result of apply is discarded and only the cast argument is
 * returned.
 */
final class IdentityPassThrough2<T, R> implements Function {
    public static final IdentityPassThrough2 INSTANCE = new IdentityPassThrough2<>();

    @Override
    public Object apply(Object value) {
        Observable observable = (Observable) value;
        apply(observable);
        return observable;
    }

    public final Observable<byte[]> apply(Observable<byte[]> it) {
        return it;
    }
}
