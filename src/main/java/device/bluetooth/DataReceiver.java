package device.bluetooth;

import app.logging.Log2;
import i.t.d.p;
import io.reactivex.functions.Consumer;
import kotlin.collections.ArraysKt;

/**
 * Appends each notification to the shared buffer and restarts the parse timer. No parsing happens
 * here.
 */
final class DataReceiver<T> implements Consumer<byte[]> {
    final p collected;
    final Runnable timeout;

    @Override
    public final void accept(byte[] data) {
        p ref = collected;
        byte[] previous = (byte[]) ref.b;
        ref.b = ArraysKt.plus(previous, data);
        Log2.d(ArraysKt.joinToString(data, " ", "", " ", -1, "...", null));
        // Разбор запускается через секунду после последнего пакета.
        UroflowmeterClient.INSTANCE.getHandler().removeCallbacks(timeout);
        UroflowmeterClient.INSTANCE.getHandler().postDelayed(timeout, 1000L);
    }

    DataReceiver(p ref, Runnable runnable) {
        this.collected = ref;
        this.timeout = runnable;
    }
}
