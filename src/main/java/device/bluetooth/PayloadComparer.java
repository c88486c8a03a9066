/*
 * After each notification, checks whether the whole buffer ResponseAccumulator has built equals
 * the expected payload. enableNotifications keeps only the first answer.
 */
package device.bluetooth;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Arrays;
import kotlin.jvm.internal.Ref.ObjectRef;

final class PayloadComparer<T, R> implements Function {
    final ObjectRef collected;
    final byte[] payload;

    @Override
    public Object apply(Object value) {
        return apply((byte[]) value);
    }

    public final Observable<Boolean> apply(byte[] it) {
        // Reads collected when called, so it depends on doOnNext having appended the packet first.
        // A single four-byte packet equal to payload yields true.
        return Observable.just(Boolean.valueOf(Arrays.equals((byte[]) collected.element, payload)));
    }

    PayloadComparer(ObjectRef ref, byte[] payload) {
        this.collected = ref;
        this.payload = payload;
    }
}
