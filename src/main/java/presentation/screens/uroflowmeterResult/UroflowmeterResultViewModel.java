/*
 * Serves the uroflowmeter result screen: it passes on the repository's LiveData for one analysis
 * and runs PDF generation in the background. Progress, the written file or the error are reported
 * through one Result LiveData that stays alive across runs until onCleared.
 */
package presentation.screens.uroflowmeterResult;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.export.ReportExporter;
import app.export.SchedulerProvider;
import app.logging.Log2;
import app.pdf.report.UroflowmeterPdfCreator;
import app.result.Result;
import app.result.ResultKt;
import app.storage.repository.UroflowmeterRepository;

import domain.models.entities.UroflowmeterAnalyse;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.Pair;

import java.io.File;

public final class UroflowmeterResultViewModel extends ViewModel {

    private final UroflowmeterRepository repository;
    private final UroflowmeterPdfCreator pdfCreator;
    private final SchedulerProvider schedulers;

    /**
     * Holds every generation run so onCleared can cancel work still in flight.
     */
    private final CompositeDisposable disposables;

    /**
     * Exposed read-only through getPdfResult; only generatePdf writes to it.
     */
    private final MutableLiveData<Result<File>> _pdfResult;

    public UroflowmeterResultViewModel(UroflowmeterRepository repository, UroflowmeterPdfCreator pdfCreator, SchedulerProvider schedulers) {
        this.repository = repository;
        this.pdfCreator = pdfCreator;
        this.schedulers = schedulers;
        this.disposables = new CompositeDisposable();
        this._pdfResult = new MutableLiveData<>();
    }

    /**
     * The stored analysis with this id; the value is null while no row has it.
     */
    public final LiveData<UroflowmeterAnalyse> findAnalyse(long id) {
        return repository.findById(id);
    }

    public final LiveData<Result<File>> getPdfResult() {
        return _pdfResult;
    }

    /**
     * Must be called on the main thread, because doOnSubscribe runs on the subscribing thread and
     * calls setValue. zip waits for the rendered document and the target file and fails if either
     * fails. subscribeOn moves rendering, exporting and writing to io, and observeOn brings the
     * file or error back to main. Overlapping calls each post their own Empty and result.
     */
    public final void generatePdf(Context context, UroflowmeterAnalyse analyse, Bitmap chartImage) {
        // As on the urine screen: the rendered document and the target file, then the write.
        Disposable disposable = Single.zip(
                pdfCreator.createPdf(context, analyse, chartImage),
                ReportExporter.INSTANCE.createUroflowReport(context, analyse),
                PdfFileZipper.INSTANCE
        ).flatMap(pair -> pdfCreator.saveToFile(pair.component1(), pair.component2()))
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe(subscription -> _pdfResult.setValue(ResultKt.empty(Result.Companion)))
                .subscribe(file -> _pdfResult.setValue(ResultKt.success(Result.Companion, file)), throwable -> {
                    // A failure in rendering, exporting or saving ends up here and is logged
                    // before becoming a Failure.
                    Log2.w(throwable);
                    _pdfResult.setValue(ResultKt.failure(Result.Companion, throwable));
                });
        // Kept so onCleared can dispose it and no result is posted after the view model is gone.
        DisposableKt.addTo(disposable, disposables);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    /**
     * Stateless, so the one shared INSTANCE serves every zip.
     */
    static final class PdfFileZipper implements BiFunction<PdfDocument, File, Pair<PdfDocument, File>> {

        static final PdfFileZipper INSTANCE = new PdfFileZipper();

        @Override
        public Pair<PdfDocument, File> apply(PdfDocument pdf, File pdfFile) {
            return new Pair<>(pdf, pdfFile);
        }
    }
}
