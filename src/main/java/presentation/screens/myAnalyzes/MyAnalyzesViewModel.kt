/*
 * Loads the urine and uroflowmeter analysis lists together, and saves, updates and deletes single
 * analyses. Each operation is an Rx stream subscribed on the IO scheduler and observed on the main
 * scheduler. Load, save and delete publish a Result into LiveData: empty on subscribe, then
 * success or failure. Updates publish nothing and only log errors. Every subscription is added to
 * one CompositeDisposable that is disposed in onCleared, so pending results stop arriving once the
 * ViewModel is cleared. deleteAnalyse and saveAnalyse pick the gateway from the AnalyseAction
 * subtype.
 */
package presentation.screens.myAnalyzes

import app.logging.Log2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.gateway.UrineAnalyzeGateway
import app.domain.gateway.UroflowmeterGateway
import app.export.SchedulerProvider
import app.result.Result
import app.result.ResultKt
import domain.models.entities.UrineAnalyze
import domain.models.entities.UroflowmeterAnalyse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class MyAnalyzesViewModel(
    private val urineAnalyzesUseCase: UrineAnalyzeGateway,
    private val uroflowmeterAnalyzesUseCase: UroflowmeterGateway,
    private val schedulers: SchedulerProvider
) : ViewModel() {

    /**
     * Holds every subscription made here. After onCleared disposes it, addTo disposes any new
     * subscription at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Kept private and mutable; analyzes exposes it read-only.
     */
    private val analyzesState =
        MutableLiveData<Result<Pair<List<UrineAnalyze>, List<UroflowmeterAnalyse>>>>()

    val analyzes: LiveData<Result<Pair<List<UrineAnalyze>, List<UroflowmeterAnalyse>>>>
        get() = analyzesState

    /**
     * Shared by both delete kinds. A second delete that starts before the first one ends
     * overwrites the first one's state.
     */
    private val _deleteState = MutableLiveData<Result<Unit>>()
    val deleteState: LiveData<Result<Unit>>
        get() = _deleteState

    /**
     * Shared by both save kinds and written only by the save methods.
     */
    private val saveState = MutableLiveData<Result<Unit>>()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Single.zip waits for both getAll calls. If either fails, the whole load fails and no partial
     * list is published. Call this on the main thread: doOnSubscribe runs on the calling thread,
     * and LiveData.setValue requires the main thread.
     */
    fun loadAnalyzes() {
        // Each load publishes ResultKt.empty(Result.Companion) and then either the combined pair or the exception.
        Single.zip(
            urineAnalyzesUseCase.getAll(),
            uroflowmeterAnalyzesUseCase.getAll(),
            AnalyzesZipFunction
        )
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { analyzesState.setValue(ResultKt.empty(Result.Companion)) }
            .subscribe({ data ->
                analyzesState.setValue(ResultKt.success(Result.Companion, data))
            }, { exception ->
                analyzesState.setValue(
                    ResultKt.failure(Result.Companion, exception)
                )
                // The failure is published first and then logged, so observers see it even if
                // logging does something unexpected.
                Log2.w(exception)
            })
            .addTo(disposables)
    }

    /**
     * Same pattern as loadAnalyzes, with Unit as the success value. It must also be called on the
     * main thread because of doOnSubscribe.
     */
    private fun saveUrineAnalyze(analyze: UrineAnalyze) {
        urineAnalyzesUseCase.save(analyze)
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { saveState.setValue(ResultKt.empty(Result.Companion)) }
            .subscribe({
                saveState.setValue(ResultKt.success(Result.Companion, Unit))
            }, { exception ->
                saveState.setValue(
                    ResultKt.failure(Result.Companion, exception)
                )
                Log2.w(exception)
            }).addTo(disposables)
    }

    fun updateUrineAnalyze(analyse: UrineAnalyze) {
        // The copy sets seeDateInMillis to the current time. id is then copied from the original,
        // so the update targets the same stored record.
        val dataAnalyze = analyse.copy(
            seeDateInMillis = System.currentTimeMillis()
        )
        dataAnalyze.id = analyse.id
        // Runs without any LiveData state. Completion is ignored and errors are only logged
        // through ThrowableLogger.
        urineAnalyzesUseCase.update(dataAnalyze)
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe(EmptyAction, ThrowableLogger)
            .addTo(disposables)
    }

    private fun saveUroflowmeterAnalyse(analyse: UroflowmeterAnalyse) {
        uroflowmeterAnalyzesUseCase.save(analyse)
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { saveState.setValue(ResultKt.empty(Result.Companion)) }
            .subscribe({
                saveState.setValue(ResultKt.success(Result.Companion, Unit))
            }, { exception ->
                saveState.setValue(
                    ResultKt.failure(Result.Companion, exception)
                )
                Log2.w(exception)
            })
            .addTo(disposables)
    }

    /**
     * Publishes into _deleteState, so the screen observes urine deletes and uroflowmeter deletes
     * through one stream.
     */
    private fun deleteUrineAnalyze(analyze: UrineAnalyze) {
        urineAnalyzesUseCase.delete(analyze)
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { _deleteState.setValue(ResultKt.empty(Result.Companion)) }
            .subscribe({
                _deleteState.setValue(ResultKt.success(Result.Companion, Unit))
            }, { exception ->
                _deleteState.setValue(
                    ResultKt.failure(Result.Companion, exception)
                )
                Log2.w(exception)
            }).addTo(disposables)
    }

    fun updateUroflowmeterAnalyse(analyse: UroflowmeterAnalyse) {
        // Same stamping as updateUrineAnalyze: seeDateInMillis becomes now and id is carried over
        // from the original.
        val saveAnalyse = analyse.copy(
            seeDateInMillis = System.currentTimeMillis()
        )
        saveAnalyse.id = analyse.id
        uroflowmeterAnalyzesUseCase.update(saveAnalyse)
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe(EmptyCompletableAction, ThrowableCompletableLogger)
            .addTo(disposables)
    }

    /**
     * Mirrors deleteUrineAnalyze against the uroflowmeter gateway, with the same empty-then-result
     * sequence in _deleteState.
     */
    private fun deleteUroflowmeterAnalyse(analyse: UroflowmeterAnalyse) {
        uroflowmeterAnalyzesUseCase.delete(analyse)
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { _deleteState.setValue(ResultKt.empty(Result.Companion)) }
            .subscribe({
                _deleteState.setValue(ResultKt.success(Result.Companion, Unit))
            }, { exception ->
                _deleteState.setValue(
                    ResultKt.failure(Result.Companion, exception)
                )
                Log2.w(exception)
            })
            .addTo(disposables)
    }

    /**
     * Each AnalyseAction subtype yields its own analysis type through getAnalyze, which decides
     * the gateway used.
     */
    fun deleteAnalyse(analyse: AnalyseAction) {
        when (analyse) {
            is AnalyseAction.UrineAnalyzeAction -> deleteUrineAnalyze(analyse.getAnalyze())
            is AnalyseAction.UroflowmeterAnalyzeAction -> deleteUroflowmeterAnalyse(analyse.getAnalyze())
        }
    }

    /**
     * Dispatches the same way as deleteAnalyse; the outcome is written to saveState.
     */
    fun saveAnalyse(analyse: AnalyseAction) {
        when (analyse) {
            is AnalyseAction.UrineAnalyzeAction -> saveUrineAnalyze(analyse.getAnalyze())
            is AnalyseAction.UroflowmeterAnalyzeAction -> saveUroflowmeterAnalyse(analyse.getAnalyze())
        }
    }

    /**
     * No-op completion handler for urine updates.
     */
    private object EmptyAction : Action {
        override fun run() {}
    }

    /**
     * Error handler for urine updates; it only logs.
     */
    private object ThrowableLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log2.w(t)
        }
    }

    /**
     * No-op completion handler for uroflowmeter updates.
     */
    private object EmptyCompletableAction : Action {
        override fun run() {}
    }

    /**
     * Error handler for uroflowmeter updates; it only logs.
     */
    private object ThrowableCompletableLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log2.w(t)
        }
    }

    // Combines both analysis lists into one pair for the zip.
    private object AnalyzesZipFunction : BiFunction<List<UrineAnalyze>, List<UroflowmeterAnalyse>,
            Pair<List<UrineAnalyze>, List<UroflowmeterAnalyse>>> {

        /**
         * Keeps the order urine first, uroflowmeter second, which matches the Pair type of
         * analyzes.
         */
        override fun apply(
            urineAnalyzes: List<UrineAnalyze>,
            uroflowmeterAnalyzes: List<UroflowmeterAnalyse>
        ) = Pair(urineAnalyzes, uroflowmeterAnalyzes)
    }
}
