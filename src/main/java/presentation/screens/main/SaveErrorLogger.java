/*
 * Logs as a warning any error raised while MainViewModel.saveAnalyzes stores the analyses.
 */
package presentation.screens.main;

import app.logging.Log2;
import io.reactivex.functions.Consumer;
final class SaveErrorLogger<T> implements Consumer<Throwable> {
    public static final SaveErrorLogger INSTANCE = new SaveErrorLogger();

    SaveErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        Log2.w(th);
    }
}
