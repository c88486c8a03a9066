/*
 * Collects each notification packet from receiveAnalyses into the shared buffer and restarts the
 * parse timer, so FrameParser runs only once packets stop arriving.
 */
package device.bluetooth;

import app.logging.Log2;
import io.reactivex.functions.Consumer;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Ref.ObjectRef;

final class DataReceiver<T> implements Consumer<byte[]> {
    final ObjectRef collected;
    final Runnable timeout;

    @Override
    public final void accept(byte[] data) {
        ObjectRef ref = collected;
        byte[] previous = (byte[]) ref.element;
        // Appends to the end, so arrival order is kept; ArraysKt.plus builds a new array each
        // time.
        ref.element = ArraysKt.plus(previous, data);
        Log2.d(ArraysKt.joinToString(data, " ", "", " ", -1, "...", null));
        // Разбор запускается через секунду после последнего пакета.
        UroflowmeterClient.INSTANCE.getHandler().removeCallbacks(timeout);
        UroflowmeterClient.INSTANCE.getHandler().postDelayed(timeout, 1000L);
    }

    DataReceiver(ObjectRef ref, Runnable runnable) {
        this.collected = ref;
        this.timeout = runnable;
    }
}
