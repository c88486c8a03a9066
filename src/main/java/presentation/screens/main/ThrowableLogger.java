package presentation.screens.main;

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
        n.a.a_2.a(th);
    }
}
