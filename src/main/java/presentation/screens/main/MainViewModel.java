/*
 * Drives the main screen's Bluetooth work. It finds a device, opens a socket to it, downloads the
 * analyzer's records over that socket, erases them on the device, and stores them locally.
 * findDefaultDevice, connect, loadData and deleteDeviceData each start an RxJava chain that works
 * on the I/O scheduler. Each of these chains publishes Empty on subscribe, then success or
 * failure, into its own LiveData on the main scheduler. connect's success holds the socket and
 * device that loadData takes, and loadData's success holds the record list and socket, matching
 * the arguments of saveAnalyzes and deleteDeviceData. Every subscription joins one
 * CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package presentation.screens.main;

import app.logging.Log2;
import android.bluetooth.BluetoothSocket;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.result.RepeatableResult;
import app.result.RepeatableResultKt;
import app.result.Result;
import app.result.ResultKt;
import app.export.SchedulerProvider;
import device.bluetooth.UrineAnalyzerClient;
import app.domain.gateway.BluetoothDeviceGateway;
import app.domain.gateway.UrineAnalyzeGateway;
import app.domain.gateway.UroflowmeterGateway;

import domain.models.entities.BtDevice;
import domain.models.responses.UrineAnalyserStruct;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends ViewModel {

    private final BluetoothDeviceGateway bluetoothDeviceUseCase;
    private final UrineAnalyzeGateway urineAnalyseUseCase;
    private final UroflowmeterGateway uroflowmeterAnalyzesUseCase;
    private final SchedulerProvider schedulers;
    /**
     * Holds every subscription started by this ViewModel, so onCleared can cancel them all in one
     * call.
     */
    private final CompositeDisposable disposables;

    /**
     * Written only from callbacks on the main scheduler or the calling thread; the getters hand it
     * out typed as LiveData, so observers cannot set it.
     */
    private final MutableLiveData<Result<BtDevice>> devicesState;
    /**
     * Success holds the opened socket paired with its device; failure keeps the device next to the
     * error.
     */
    private final MutableLiveData<RepeatableResult<Pair<BluetoothSocket, BtDevice>, BtDevice>> connectState;
    /**
     * Success pairs the downloaded records with the socket they came over; failure pairs the
     * device with that socket.
     */
    private final MutableLiveData<RepeatableResult<Pair<List<UrineAnalyserStruct>, BluetoothSocket>, Pair<BtDevice, BluetoothSocket>>> analyzeState;
    /**
     * Success holds the socket whose device records were erased.
     */
    private final MutableLiveData<Result<BluetoothSocket>> deleteState;

    static {
        new ConstructorMarker(null);
    }

    public final LiveData<RepeatableResult<Pair<BluetoothSocket, BtDevice>, BtDevice>> getConnection() {
        return connectState;
    }

    public final LiveData<Result<BluetoothSocket>> getDeleteDataResult() {
        return deleteState;
    }

    public final LiveData<RepeatableResult<Pair<List<UrineAnalyserStruct>, BluetoothSocket>, Pair<BtDevice, BluetoothSocket>>> getLoadedData() {
        return analyzeState;
    }

    /**
     * Answers with the gateway's isDiscovering() value.
     */
    public final boolean isBluetoothEnabled() {
        return bluetoothDeviceUseCase.isDiscovering();
    }

    /**
     * Answers with the gateway's isBluetoothEnabled() value.
     */
    public final boolean isBluetoothSupported() {
        return bluetoothDeviceUseCase.isBluetoothEnabled();
    }

    @Override
    protected void onCleared() {
        // Cancels any chain still running, so no callback writes to LiveData after the ViewModel
        // is gone.
        disposables.dispose();
        super.onCleared();
    }

    public final void start() {
        // andThen subscribes to the uroflowmeter clear only after the urine clear completes; if
        // the first fails, the second never runs and ThrowableLogger logs the error.
        Disposable disposable = urineAnalyseUseCase.clearAll()
                .andThen(uroflowmeterAnalyzesUseCase.clearAll())
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .subscribe(AnalysesDeletedAction.INSTANCE, ThrowableLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "urineAnalyseUseCase.comp\u2026ber.w(it) }\n            )");
        DisposableKt.addTo(disposable, disposables);
    }

    /**
     * Each device the gateway emits replaces devicesState's value, so an observer sees the latest
     * one.
     */
    public final void findDefaultDevice() {
        Disposable disposable = bluetoothDeviceUseCase.observeDevices()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable subscription) {
                        // doOnSubscribe fires when subscribe() is called, on the caller's thread,
                        // because subscribeOn moves only the upstream work. LiveData.setValue
                        // requires the main thread, so this method, like connect, loadData and
                        // deleteDeviceData, must be called from it.
                        devicesState.setValue(ResultKt.empty(Result.Companion));
                    }
                })
                .subscribe(new Consumer<BtDevice>() {
                    @Override
                    public final void accept(BtDevice btDevice) {
                        devicesState.setValue(ResultKt.success(Result.Companion, btDevice));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable th) {
                        Intrinsics.checkExpressionValueIsNotNull(th, "it");
                        // An error ends the stream, so no further devices arrive after a failure.
                        devicesState.setValue(ResultKt.failure(Result.Companion, th));
                        Log2.w(th);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "bluetoothDeviceUseCase.f\u2026          }\n            )");
        DisposableKt.addTo(disposable, disposables);
    }

    public final LiveData<Result<BtDevice>> getDefaultDevice() {
        return devicesState;
    }

    /**
     * The state goes Empty, then either success with the socket and device or failure with the
     * error and the device.
     */
    public final void connect(final BtDevice btDevice) {
        Intrinsics.checkParameterIsNotNull(btDevice, "device");
        // If openSocket yields nothing within 15 seconds, a TimeoutException reaches the error
        // consumer below.
        Disposable disposable = bluetoothDeviceUseCase.openSocket(btDevice)
                .timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable subscription) {
                        connectState.setValue(RepeatableResultKt.empty(RepeatableResult.Companion));
                    }
                })
                .subscribe(new Consumer<BluetoothSocket>() {
                    @Override
                    public final void accept(BluetoothSocket bluetoothSocket) {
                        // TuplesKt.to builds a Pair with the socket first and the device second.
                        connectState.setValue(RepeatableResultKt.success(RepeatableResult.Companion, TuplesKt.to(bluetoothSocket, btDevice)));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable th) {
                        Intrinsics.checkExpressionValueIsNotNull(th, "it");
                        // The device travels with the error, so the observer still knows which
                        // device failed.
                        connectState.setValue(RepeatableResultKt.failure(RepeatableResult.Companion, th, btDevice));
                        Log2.w(th);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "bluetoothDeviceUseCase.g\u2026          }\n            )");
        DisposableKt.addTo(disposable, disposables);
    }

    /**
     * Needs a socket from a successful connect plus its device, and downloads all records from the
     * analyzer over that socket.
     */
    public final void loadData(final BluetoothSocket bluetoothSocket, final BtDevice btDevice) {
        Intrinsics.checkParameterIsNotNull(bluetoothSocket, "socket");
        Intrinsics.checkParameterIsNotNull(btDevice, "device");
        // Has the same 15-second limit as connect; a stalled download ends as a TimeoutException
        // failure.
        Disposable disposable = UrineAnalyzerClient.INSTANCE.downloadAllData(bluetoothSocket)
                .timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable subscription) {
                        analyzeState.setValue(RepeatableResultKt.empty(RepeatableResult.Companion));
                    }
                })
                .subscribe(new Consumer() {
                    // This typed handler is reached through the untyped accept(Object) below.
                    public final void accept(List<UrineAnalyserStruct> list) {
                        // Keeps the socket next to the records, in the form deleteDeviceData
                        // takes.
                        analyzeState.setValue(RepeatableResultKt.success(RepeatableResult.Companion, TuplesKt.to(list, bluetoothSocket)));
                    }

                    @Override
                    public void accept(Object obj) {
                        accept((List) obj);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable th) {
                        Intrinsics.checkExpressionValueIsNotNull(th, "it");
                        // The failure keeps both the device and the socket.
                        analyzeState.setValue(RepeatableResultKt.failure(RepeatableResult.Companion, th, TuplesKt.to(btDevice, bluetoothSocket)));
                        Log2.w(th);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "RxUrineAnalyzer.requestA\u2026          }\n            )");
        DisposableKt.addTo(disposable, disposables);
    }

    /**
     * Erases the records stored on the analyzer. Completion carries no value, so it is reported as
     * success holding the same socket.
     */
    public final void deleteDeviceData(final BluetoothSocket bluetoothSocket) {
        Intrinsics.checkParameterIsNotNull(bluetoothSocket, "socket");
        Disposable disposable = UrineAnalyzerClient.INSTANCE.deleteAllData(bluetoothSocket)
                .timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable subscription) {
                        // Empty is set at subscribe time, on the caller's thread, before any
                        // device traffic.
                        deleteState.setValue(ResultKt.empty(Result.Companion));
                    }
                })
                .subscribe(new Action() {
                    @Override
                    public final void run() {
                        deleteState.setValue(ResultKt.success(Result.Companion, bluetoothSocket));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable th) {
                        Intrinsics.checkExpressionValueIsNotNull(th, "it");
                        deleteState.setValue(ResultKt.failure(Result.Companion, th));
                        Log2.w(th);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "RxUrineAnalyzer.deleteAl\u2026          }\n            )");
        DisposableKt.addTo(disposable, disposables);
    }

    /**
     * Stores the records through the urine-analysis gateway. No LiveData is touched, so success is
     * silent and a failure is only logged by SaveErrorLogger.
     */
    public final void saveAnalyzes(List<UrineAnalyserStruct> list) {
        Intrinsics.checkParameterIsNotNull(list, "analyzes");
        Disposable disposable = urineAnalyseUseCase.saveAll(list)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .subscribe(EmptyAction.INSTANCE, SaveErrorLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "urineAnalyseUseCase.save\u2026ber.w(it) }\n            )");
        DisposableKt.addTo(disposable, disposables);
    }

    /**
     * Each dependency is null-checked first, so a missing one fails here rather than at first use;
     * all four LiveData start with no value until an action runs.
     */
    public MainViewModel(BluetoothDeviceGateway bluetoothDeviceGateway, UrineAnalyzeGateway urineAnalyzeGateway, UroflowmeterGateway uroflowmeterGateway, SchedulerProvider schedulerProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(bluetoothDeviceGateway, "bluetoothDeviceUseCase");
        Intrinsics.checkParameterIsNotNull(urineAnalyzeGateway, "urineAnalyseUseCase");
        Intrinsics.checkParameterIsNotNull(uroflowmeterGateway, "uroflowmeterAnalyzesUseCase");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulers");
        this.bluetoothDeviceUseCase = bluetoothDeviceGateway;
        this.urineAnalyseUseCase = urineAnalyzeGateway;
        this.uroflowmeterAnalyzesUseCase = uroflowmeterGateway;
        this.schedulers = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.devicesState = new MutableLiveData<>();
        this.connectState = new MutableLiveData<>();
        this.analyzeState = new MutableLiveData<>();
        this.deleteState = new MutableLiveData<>();
    }

    private static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
