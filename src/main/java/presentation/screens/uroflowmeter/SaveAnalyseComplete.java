package presentation.screens.uroflowmeter;

/**
 * A no-op completion action, shared by every call to saveAnalyse.
 */
final class SaveAnalyseComplete implements h.a.a0.a_2 {
    public static final SaveAnalyseComplete INSTANCE = new SaveAnalyseComplete();

    SaveAnalyseComplete() {
    }

    @Override
    public final void run() {
    }
}
