package device.bluetooth;

import app.logging.Log2;
import io.reactivex.functions.Consumer;
/**
 * Only hands the error to Log2.w. The subject in receiveAnalyses gets no signal from here.
 */
final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public final void accept(Throwable it) {
        Log2.w(it);
    }
}
