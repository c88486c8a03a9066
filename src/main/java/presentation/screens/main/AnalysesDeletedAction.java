/*
 * Logs a debug message saying the analyses were deleted from the database; MainViewModel.start
 * uses it as its completion callback.
 */
package presentation.screens.main;

import app.logging.Log2;
import io.reactivex.functions.Action;

final class AnalysesDeletedAction implements Action {
    public static final AnalysesDeletedAction INSTANCE = new AnalysesDeletedAction();

    AnalysesDeletedAction() {
    }

    @Override
    public final void run() {
        Log2.d("Анализы удалены из базы данных");
    }
}
