package presentation.screens.uroflowmeter;

import app.logging.Log2;
import io.reactivex.functions.Consumer;
/**
 * A shared error consumer for bulk saves. It only passes the error to Log2.w.
 */
final class SaveAnalysesError<T> implements Consumer<Throwable> {
    public static final SaveAnalysesError INSTANCE = new SaveAnalysesError<>();

    SaveAnalysesError() {
    }

    @Override
    public final void accept(Throwable th) {
        Log2.w(th);
    }
}
