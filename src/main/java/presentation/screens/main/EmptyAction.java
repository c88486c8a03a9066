/*
 * A completion callback that does nothing; MainViewModel.saveAnalyzes uses it so that a successful
 * save stays silent.
 */
package presentation.screens.main;

import io.reactivex.functions.Action;

final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
    }

    @Override
    public final void run() {
    }
}
