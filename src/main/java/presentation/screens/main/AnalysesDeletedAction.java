package presentation.screens.main;

import app.logging.Log2;

/**
 * Completion callback for startAnalysis. It only logs that local analyses were cleared.
 */
final class AnalysesDeletedAction implements h.a.a0.a_2 {
    public static final AnalysesDeletedAction INSTANCE = new AnalysesDeletedAction();

    AnalysesDeletedAction() {
    }

    @Override
    public final void run() {
        Log2.d("Анализы удалены из базы данных");
    }
}
