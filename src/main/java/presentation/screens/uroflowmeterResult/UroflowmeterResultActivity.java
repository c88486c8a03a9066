package presentation.screens.uroflowmeterResult;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one uroflowmeter analysis, found by its id, and sends it as a PDF report.
 */
public final class UroflowmeterResultActivity extends AppCompatActivity {
    private static final String EXTRA_ANALYSE_ID = "ru.etta.extras.uroflowmeter_analyse_id";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void start(Context context, long analyseId) {
            Intent intent = new Intent(context, UroflowmeterResultActivity.class);
            intent.putExtra(EXTRA_ANALYSE_ID, analyseId);
            context.startActivity(intent);
        }

        private Companion() {
        }
    }
}
