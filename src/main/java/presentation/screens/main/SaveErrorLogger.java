package presentation.screens.main;

import app.logging.Log2;
import h.a.a0.f_2;

/**
 * Error callback for saveAnalyses. A failed save is only logged.
 */
final class SaveErrorLogger<T> implements f_2<Throwable> {
    public static final SaveErrorLogger INSTANCE = new SaveErrorLogger();

    SaveErrorLogger() {
    }

    @Override
    public final void c(Throwable th) {
        Log2.w(th);
    }
}
