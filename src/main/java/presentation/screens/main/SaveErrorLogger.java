package presentation.screens.main;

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
        n.a.a_2.a(th);
    }
}
