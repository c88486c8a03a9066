/*
 * A completion Action that does nothing, shared through INSTANCE. saveAnalyses passes it for bulk
 * saves, so a success triggers nothing.
 */
package presentation.screens.uroflowmeter;

import io.reactivex.functions.Action;

final class SaveAnalysesComplete implements Action {
    public static final SaveAnalysesComplete INSTANCE = new SaveAnalysesComplete();

    SaveAnalysesComplete() {
    }

    @Override
    public final void run() {
    }
}
