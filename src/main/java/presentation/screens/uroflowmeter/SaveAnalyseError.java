package presentation.screens.uroflowmeter;

import app.logging.Log2;
import io.reactivex.functions.Consumer;
/**
 * A shared error consumer. It only passes the error to Log2.w.
 */
final class SaveAnalyseError<T> implements Consumer<Throwable> {
    public static final SaveAnalyseError INSTANCE = new SaveAnalyseError<>();

    SaveAnalyseError() {
    }

    @Override
    public final void accept(Throwable th) {
        Log2.w(th);
    }
}
