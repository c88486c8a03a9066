package device.bluetooth;

import app.logging.Log2;
import h.a.a0.f_2;

/**
 * Only hands the error to n.a.a_2.a. The subject in receiveAnalyses gets no signal from here.
 */
final class ErrorLogger<T> implements f_2<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public final void c(Throwable it) {
        Log2.w(it);
    }
}
