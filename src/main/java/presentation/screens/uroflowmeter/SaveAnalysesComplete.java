package presentation.screens.uroflowmeter;

/**
 * A no-op completion action, shared by every call to saveAllAnalyses.
 */
final class SaveAnalysesComplete implements h.a.a0.a_2 {
    public static final SaveAnalysesComplete INSTANCE = new SaveAnalysesComplete();

    SaveAnalysesComplete() {
    }

    @Override
    public final void run() {
    }
}
