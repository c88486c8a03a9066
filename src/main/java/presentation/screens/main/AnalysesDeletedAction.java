package presentation.screens.main;

/**
 * Completion callback for startAnalysis. It only logs that local analyses were cleared.
 */
final class AnalysesDeletedAction implements h.a.a0.a_2 {
    public static final AnalysesDeletedAction INSTANCE = new AnalysesDeletedAction();

    AnalysesDeletedAction() {
    }

    @Override
    public final void run() {
        n.a.a_2.a("Анализы удалены из базы данных");
    }
}
