package presentation.screens.uroflowmeter;

import app.logging.Log2;
import h.a.a0.f_2;

/**
 * A shared error consumer. It only passes the error to n.a.a_2.a.
 */
final class SaveAnalyseError<T> implements f_2<Throwable> {
    public static final SaveAnalyseError INSTANCE = new SaveAnalyseError<>();

    SaveAnalyseError() {
    }

    @Override
    public final void c(Throwable th) {
        Log2.w(th);
    }
}
