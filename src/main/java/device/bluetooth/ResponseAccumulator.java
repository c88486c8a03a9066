/*
 * Appends every notification packet to the shared buffer that PayloadComparer then compares,
 * keeping arrival order. The buffer starts empty in enableNotifications.
 */
package device.bluetooth;

import io.reactivex.functions.Consumer;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Ref.ObjectRef;

final class ResponseAccumulator<T> implements Consumer<byte[]> {
    final ObjectRef collected;

    @Override
    public final void accept(byte[] it) {
        ObjectRef ref = collected;
        byte[] previous = (byte[]) ref.element;
        ref.element = ArraysKt.plus(previous, it);
    }

    ResponseAccumulator(ObjectRef ref) {
        this.collected = ref;
    }
}
