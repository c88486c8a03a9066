package presentation.screens.main;

import app.logging.Log2;
import h.a.a0.f_2;

/**
 * Error callback for startAnalysis. It logs the throwable and publishes nothing.
 */
final class ThrowableLogger<T> implements f_2<Throwable> {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    ThrowableLogger() {
    }

    @Override
    public final void c(Throwable th) {
        Log2.w(th);
    }
}
