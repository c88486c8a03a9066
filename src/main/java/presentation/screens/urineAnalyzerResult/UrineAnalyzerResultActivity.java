/*
 * Shows one urine analysis passed in the launching intent and, when the send button is tapped,
 * builds a PDF report and opens it in an external viewer. onCreate reads the analysis into the
 * urineAnalyze field, fills the text views, wires the toolbar and the throttled button, and starts
 * observing the view model's PDF result. A tap calls generatePdfWithPermission, which either asks
 * the view model for the PDF at once or requests ACCESS_FINE_LOCATION and leaves the call to
 * onRequestPermissionsResult. The observed result then shows or hides the progress dialog, opens
 * the file, or shows an error toast.
 */
package presentation.screens.urineAnalyzerResult;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.result.Empty;
import app.result.Failure;
import app.result.Success;

import com.jakewharton.rxbinding2.view.RxView;

import domain.models.entities.UrineAnalyze;
import domain.models.entities.UrineAnalyzeKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Reflection;

import presentation.share.ProgressDialog;

import extensions.BundleExtensionsKt;
import utils.ToastHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.parameter.ParameterListKt;

import ru.etta.R;

public final class UrineAnalyzerResultActivity extends AppCompatActivity {

    /**
     * Extra key written by Companion.start and read back in onCreate, so both sides must use this
     * same constant.
     */
    private static final String EXTRA_URINE_ANALYZE = "ru.etta.extras.urine_analyze";
    /**
     * Request code that ties the permission request in generatePdfWithPermission to its handling
     * in onRequestPermissionsResult.
     */
    private static final int REQUEST_PDF = 1;

    public static final Companion Companion = new Companion();

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Koin resolves the view model lazily on the first getValue call, with no qualifier and no
     * parameters.
     */
    private final Lazy<UrineAnalyzerResultViewModel> viewModel = LifecycleOwnerExtKt.viewModelByClass(
            this,
            Reflection.getOrCreateKotlinClass(UrineAnalyzerResultViewModel.class),
            null,
            null,
            null,
            ParameterListKt.emptyParameterDefinition()
    );

    /**
     * Kept in a field so the click handler and the permission callback can reach the analysis
     * after onCreate; it stays null when the intent carried no extra, and then the screen stays
     * blank and taps do nothing.
     */
    private UrineAnalyze urineAnalyze;

    private UrineAnalyzerResultViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyzer_result);

        Intent intent = getIntent();
        // A null intent passes null extras, which yields a null analysis instead of an exception.
        UrineAnalyze analyze = (UrineAnalyze) BundleExtensionsKt.getParcelable$default(
                intent != null ? intent.getExtras() : null, EXTRA_URINE_ANALYZE, null, 2, null);
        urineAnalyze = analyze;

        // Text views are filled only when an analysis arrived; the pH value goes through
        // String.valueOf before reaching setText, while the other fields are passed straight to
        // it.
        if (analyze != null) {
            ((TextView) findViewById(R.id.analyzerResultTitleTextView))
                    .setText(getString(R.string.data_from_urine_analyzer, UrineAnalyzeKt.getShowableUid(analyze)));
            ((TextView) findViewById(R.id.analyzerResultDate)).setText(UrineAnalyzeKt.analyseDate(analyze, this));
            ((TextView) findViewById(R.id.uroTextView)).setText(analyze.getUrobilinogen());
            ((TextView) findViewById(R.id.bldTextView)).setText(analyze.getBloodInUrine());
            ((TextView) findViewById(R.id.bilTextView)).setText(analyze.getBilirubin());
            ((TextView) findViewById(R.id.ketTextView)).setText(analyze.getKetoneBodies());
            ((TextView) findViewById(R.id.leuTextView)).setText(analyze.getLeukocyte());
            ((TextView) findViewById(R.id.gluTextView)).setText(analyze.getGlucose());
            ((TextView) findViewById(R.id.proTextView)).setText(analyze.getProtein());
            ((TextView) findViewById(R.id.phTextView)).setText(String.valueOf(analyze.getUrinePh()));
            ((TextView) findViewById(R.id.nitTextView)).setText(analyze.getNitrites());
            ((TextView) findViewById(R.id.sgTextView)).setText(analyze.getRelativeDensity());
            ((TextView) findViewById(R.id.vcTextView)).setText(analyze.getAscorbicAcid());
        }

        ((Toolbar) findViewById(R.id.analyzerResultToolbar)).setNavigationOnClickListener(view -> finish());

        // throttleFirst keeps the first tap in each 500 ms window and drops the rest, so taps at 0
        // ms and 300 ms start one PDF build while a tap at 600 ms starts another.
        Disposable clicks = RxView.clicks((Button) findViewById(R.id.analyzerResultSendButton))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    // The field is read at tap time, so the handler uses whatever analysis is
                    // current rather than one captured in onCreate.
                    UrineAnalyze current = urineAnalyze;
                    if (current != null) {
                        generatePdfWithPermission(current);
                    }
                });
        // Collected so that onDestroy ends the click subscription together with any other
        // disposables.
        DisposableKt.addTo(clicks, disposables);

        observePdf(getViewModel());
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops button clicks from reaching the activity while it is being
        // torn down.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PDF) {
            // The index stays -1 when the permission is absent from the arrays, for example when
            // the request was cancelled and both arrays are empty; getOrNull then returns null for
            // -1, so that case counts as denied.
            int grantedPermissionIndex = -1;
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                    grantedPermissionIndex = i;
                    break;
                }
            }
            Integer grantResult = ArraysKt.getOrNull(grantResults, grantedPermissionIndex);
            boolean isGranted = grantResult != null && grantResult == PackageManager.PERMISSION_GRANTED;
            // On denial nothing happens and no message is shown.
            if (isGranted) {
                UrineAnalyze analyze = urineAnalyze;
                if (analyze != null) {
                    getViewModel().generatePdf(this, analyze);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the PDF directly when ACCESS_FINE_LOCATION is already granted; otherwise it requests
     * the permission and the build resumes in onRequestPermissionsResult.
     */
    private void generatePdfWithPermission(UrineAnalyze analyze) {
        boolean hasCoarseLocationPermission = ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;

        if (!hasCoarseLocationPermission) {
            // The permission callback receives no analysis, so it is stored here for that callback
            // to read.
            urineAnalyze = analyze;
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PDF
            );
        } else {
            getViewModel().generatePdf(this, analyze);
        }
    }

    private void openPdf(File file) {
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "ru.etta.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The URI is repeated as ClipData so the grant flags below also cover it.
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.setDataAndType(uri, "application/pdf");
        // Gives the viewer temporary read and write access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(intent);
    }

    private void observePdf(UrineAnalyzerResultViewModel viewModel) {
        // Empty is published when the build starts, Success carries the written file, and Failure
        // carries the error.
        viewModel.getPdfResult().observe(this, result -> {
            if (result instanceof Empty) {
                showProgress();
            } else if (result instanceof Success) {
                openPdf((File) ((Success<?>) result).getValue());
                hideProgress();
            } else if (result instanceof Failure) {
                hideProgress();
                ToastHelper.showToast(this, R.string.create_pdf_error);
            }
        });
    }

    private void showProgress() {
        // Looked up by tag so that a repeated Empty while a dialog is already showing does not
        // stack a second one.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ProgressDialog.Companion.getTag());
        ProgressDialog isProgressShowing = fragment instanceof ProgressDialog ? (ProgressDialog) fragment : null;
        if (isProgressShowing == null) {
            ProgressDialog.Companion
                    .newInstance$default(ProgressDialog.Companion, null, 1, null)
                    .show(getSupportFragmentManager(), ProgressDialog.Companion.getTag());
        }
    }

    private void hideProgress() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ProgressDialog.Companion.getTag());
        ProgressDialog dialog = fragment instanceof ProgressDialog ? (ProgressDialog) fragment : null;
        if (dialog != null) {
            // dismissAllowingStateLoss lets the dialog close even when the result arrives after
            // the activity's state was saved, where a plain dismiss would throw.
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Entry point for other screens: start puts the analysis under EXTRA_URINE_ANALYZE and
     * launches this activity.
     */
    public static final class Companion {

        private Companion() {
        }

        public final void start(Context context, UrineAnalyze analyze) {
            Intent intent = new Intent(context, UrineAnalyzerResultActivity.class);
            intent.putExtra(EXTRA_URINE_ANALYZE, analyze);
            context.startActivity(intent);
        }
    }
}
