/*
 * Screen that loads one stored uroflowmeter analysis by the id in its intent and fills text views
 * and a chart view from it. On a throttled button press, it asks the view model for a PDF built
 * from the analysis and a snapshot of the chart. The analysis LiveData and the PDF-result LiveData
 * are both observed with the activity as lifecycle owner. The PDF result drives a progress dialog,
 * the opening of the finished file in an external viewer, or an error toast. The click handler
 * reads the last loaded analysis from a field, so a press before loading does nothing.
 */
package presentation.screens.uroflowmeterResult;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.ids.ViewIds;
import app.result.Empty;
import app.result.Failure;
import app.result.Success;

import com.jakewharton.rxbinding2.view.RxView;

import domain.models.entities.UroflowmeterAnalyse;
import domain.models.entities.UroflowmeterAnalyseKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import presentation.share.ProgressDialog;

import utils.ToastHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.parameter.ParameterListKt;

import ru.etta.R;

/**
 * Shows one uroflowmeter analysis, found by its id, and sends it as a PDF report.
 */
public final class UroflowmeterResultActivity extends AppCompatActivity {
    /**
     * Companion.start writes the id under this key and onCreate reads it.
     */
    private static final String EXTRA_ANALYSE_ID = "ru.etta.extras.uroflowmeter_analyse_id";

    public static final Companion Companion = new Companion();

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Resolved through Koin on the first getValue and kept in the activity's view-model store, so
     * the same instance survives configuration changes.
     */
    private final Lazy<UroflowmeterResultViewModel> viewModel = LifecycleOwnerExtKt.viewModelByClass(
            this,
            Reflection.getOrCreateKotlinClass(UroflowmeterResultViewModel.class),
            null,
            null,
            null,
            ParameterListKt.emptyParameterDefinition()
    );

    /**
     * Null until the first non-null analysis arrives.
     */
    private UroflowmeterAnalyse uroflowmeterAnalyse;
    private UroflowmeterChartView chartView;

    private UroflowmeterResultViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uroflowmeter_result);

        chartView = new UroflowmeterChartView(this);
        ((FrameLayout) findViewById(ViewIds.uroflowmeterResultChart)).addView(chartView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ((Toolbar) findViewById(ViewIds.uroflowmeterResultToolbar)).setNavigationOnClickListener(view -> finish());

        Intent intent = getIntent();
        // A missing intent or extra falls back to id 0.
        long analyseId = intent != null ? intent.getLongExtra(EXTRA_ANALYSE_ID, 0L) : 0L;
        // The analysis arrives from the database after onCreate; until then the views keep their layout values.
        getViewModel().findAnalyse(analyseId).observe(this, analyse -> {
            // Null values are ignored, so the views keep the last analysis shown.
            if (analyse != null) {
                uroflowmeterAnalyse = analyse;
                showAnalyse(analyse);
            }
        });

        // As on the urine screen, a double tap starts only one PDF generation.
        Disposable clicks = RxView.clicks((Button) findViewById(ViewIds.uroflowmeterResultSendButton))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    UroflowmeterAnalyse current = uroflowmeterAnalyse;
                    if (current != null) {
                        // The bitmap is taken at click time on the main thread, so the report gets
                        // the chart as it is currently drawn and sized.
                        getViewModel().generatePdf(this, current, chartView.toBitmap());
                    }
                });
        // Collected so onDestroy can stop the click stream; the PDF work itself is held by the
        // view model's own disposables.
        DisposableKt.addTo(clicks, disposables);

        // Registered in onCreate, so a result the view model already holds is delivered again to a
        // recreated screen.
        observePdf(getViewModel());
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * The figures as the report shows them (UroflowmeterPdfCreator), the total time being the chart's length.
     */
    private void showAnalyse(UroflowmeterAnalyse analyse) {
        ((TextView) findViewById(ViewIds.uroflowmeterResultDateOfAnalyseTextView)).setText(UroflowmeterAnalyseKt.analyseDate(analyse, this));
        ((TextView) findViewById(ViewIds.uroflowmeterResultMaxSpeedTextView))
                .setText(getString(R.string.uroflowmeter_file_ml_sec, String.valueOf(analyse.getMaxSpeed())));
        ((TextView) findViewById(ViewIds.uroflowmeterResultAverageSpeedTextView))
                .setText(getString(R.string.uroflowmeter_file_ml_sec, String.valueOf(analyse.getAverageSpeed())));
        ((TextView) findViewById(ViewIds.uroflowmeterResultCommonVolumeTextView))
                .setText(getString(R.string.uroflowmeter_file_ml, String.valueOf(UroflowmeterAnalyseKt.getCommonVolume(analyse))));
        ((TextView) findViewById(ViewIds.uroflowmeterResultPeeStartTimeTextView))
                .setText(getString(R.string.uroflowmeter_file_seconds, String.valueOf(UroflowmeterAnalyseKt.getPeeStartTime(analyse))));
        ((TextView) findViewById(ViewIds.uroflowmeterResultPeeDurationTextView))
                .setText(getString(R.string.uroflowmeter_file_seconds, String.valueOf(UroflowmeterAnalyseKt.getPeeDuration(analyse))));
        ((TextView) findViewById(ViewIds.uroflowmeterResultPeeCommonDurationTextView))
                .setText(getString(R.string.uroflowmeter_file_seconds, String.valueOf(UroflowmeterAnalyseKt.getChartData(analyse).size())));
        // The chart and the total duration shown above both come from getChartData, so the line's
        // point count and the seconds agree.
        chartView.setChartData(UroflowmeterAnalyseKt.getChartData(analyse));
    }

    private void openPdf(File file) {
        // The authority must match the app's declared FileProvider, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "ru.etta.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces all flags, so it must come before addFlags, or it would drop the URI
        // grants.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Putting the URI in ClipData too makes the grant flags cover it in the receiving viewer.
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(intent);
    }

    private void observePdf(UroflowmeterResultViewModel viewModel) {
        viewModel.getPdfResult().observe(this, result -> {
            // Empty marks a run that has just started; it is posted from generatePdf's
            // doOnSubscribe.
            if (result instanceof Empty) {
                showProgress();
            } else if (result instanceof Success) {
                // The file is opened first and the dialog hidden after, both in this one
                // main-thread callback.
                openPdf((File) ((Success<?>) result).getValue());
                hideProgress();
            } else if (result instanceof Failure) {
                hideProgress();
                // The view model has already logged the throwable; the user sees only a generic
                // message.
                ToastHelper.showToast(this, R.string.create_pdf_error);
            }
        });
    }

    private void showProgress() {
        // Looked up by tag, so a repeated Empty, for instance after recreation, does not stack a
        // second dialog.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ProgressDialog.Companion.getTag());
        if (!(fragment instanceof ProgressDialog)) {
            ProgressDialog.Companion
                    .newInstance$default(ProgressDialog.Companion, null, 1, null)
                    .show(getSupportFragmentManager(), ProgressDialog.Companion.getTag());
        }
    }

    private void hideProgress() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ProgressDialog.Companion.getTag());
        // dismissAllowingStateLoss still works after the activity state was saved, where dismiss
        // would throw.
        if (fragment instanceof ProgressDialog) {
            ((ProgressDialog) fragment).dismissAllowingStateLoss();
        }
    }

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
