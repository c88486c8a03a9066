/*
 * Logs an error as a warning; MainViewModel.start uses it when clearing the stored analyses fails.
 */
package presentation.screens.main;

import app.logging.Log2;
import io.reactivex.functions.Consumer;
final class ThrowableLogger<T> implements Consumer<Throwable> {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    ThrowableLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        Log2.w(th);
    }
}
