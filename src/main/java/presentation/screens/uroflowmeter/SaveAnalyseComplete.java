/*
 * A completion Action that does nothing, shared through INSTANCE. saveAnalyse passes it, so a
 * finished archive triggers nothing.
 */
package presentation.screens.uroflowmeter;

import io.reactivex.functions.Action;

final class SaveAnalyseComplete implements Action {
    public static final SaveAnalyseComplete INSTANCE = new SaveAnalyseComplete();

    SaveAnalyseComplete() {
    }

    @Override
    public final void run() {
    }
}
