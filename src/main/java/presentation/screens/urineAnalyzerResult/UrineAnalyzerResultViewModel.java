/*
 * Builds the PDF report file for one urine analysis and publishes its progress as a LiveData of
 * Result. generatePdf renders the document and prepares the target file, writes one into the other
 * on the io scheduler, and posts empty, success with the file, or failure on the main scheduler.
 * Each call adds its subscription to a shared CompositeDisposable that onCleared disposes, so work
 * still running at that point is cancelled without posting.
 */
package presentation.screens.urineAnalyzerResult;

import android.content.Context;
import android.graphics.pdf.PdfDocument;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.logging.Log2;
import app.pdf.report.UrineAnalyzePdfCreator;
import app.result.Result;
import app.result.ResultKt;

import app.export.ReportExporter;
import app.export.SchedulerProvider;

import domain.models.entities.UrineAnalyze;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.Pair;

import java.io.File;

public final class UrineAnalyzerResultViewModel extends ViewModel {

    private final UrineAnalyzePdfCreator pdfCreator;
    private final SchedulerProvider schedulers;

    private final CompositeDisposable disposables;

    /**
     * Only this class sets values; the activity sees it through the read-only getPdfResult.
     */
    private final MutableLiveData<Result<File>> _pdfResult;

    public UrineAnalyzerResultViewModel(UrineAnalyzePdfCreator pdfCreator, SchedulerProvider schedulers) {
        this.pdfCreator = pdfCreator;
        this.schedulers = schedulers;
        this.disposables = new CompositeDisposable();
        this._pdfResult = new MutableLiveData<>();
    }

    public final LiveData<Result<File>> getPdfResult() {
        return _pdfResult;
    }

    public final void generatePdf(Context context, UrineAnalyze analyse) {
        // zip waits for both the rendered document and the prepared file and pairs them with
        // PdfFileZipper; if either fails, the chain skips to the error branch.
        Disposable disposable = Single.zip(
                pdfCreator.createPdf(context, analyse),
                ReportExporter.INSTANCE.createUrineReport(context, analyse),
                PdfFileZipper.INSTANCE
        ).flatMap(pair -> {
            PdfDocument pdf = pair.component1();
            File pdfFile = pair.component2();
            // Writes the rendered document into the prepared file
            return pdfCreator.saveToFile(pdf, pdfFile);
        }).subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe(subscription -> _pdfResult.setValue(ResultKt.empty(Result.Companion)))
                .subscribe(file -> _pdfResult.setValue(ResultKt.success(Result.Companion, file)), throwable -> {
                    // The error is logged before it is published as a Failure.
                    Log2.w(throwable);
                    _pdfResult.setValue(ResultKt.failure(Result.Companion, throwable));
                });
        DisposableKt.addTo(disposable, disposables);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    /**
     * Holds no state, so a single shared instance serves every zip; it only packs both values into
     * a Kotlin Pair for flatMap to unpack.
     */
    static final class PdfFileZipper implements BiFunction<PdfDocument, File, Pair<PdfDocument, File>> {

        static final PdfFileZipper INSTANCE = new PdfFileZipper();

        @Override
        public Pair<PdfDocument, File> apply(PdfDocument pdf, File pdfFile) {
            return new Pair<>(pdf, pdfFile);
        }
    }
}
