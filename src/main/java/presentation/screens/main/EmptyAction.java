package presentation.screens.main;

/**
 * Completion callback for saveAnalyses. A successful save needs no further action.
 */
final class EmptyAction implements h.a.a0.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
    }

    @Override
    public final void run() {
    }
}
