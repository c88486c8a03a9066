package presentation.screens.main;

import android.bluetooth.BluetoothSocket;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.result.RepeatableResult;
import app.result.RepeatableResultKt;
import app.result.Result;
import app.result.ResultKt;
import app.export.SchedulerProvider;
import core.bluetooth.RxUrineAnalyzer;
import app.domain.gateway.BluetoothDeviceGateway;
import app.domain.gateway.UrineAnalyzeGateway;
import app.domain.gateway.UroflowmeterGateway;

import domain.models.entities.BtDevice;
import domain.models.responses.UrineAnalyserStruct;

import i.k_2;
import i.t.d.g_2;
import i.t.d.j_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Drives the main screen: Bluetooth discovery and connection, reading and deleting analyses on the
 * analyzer, and local storage. Each operation publishes its progress to its own LiveData.
 */
public final class MainViewModel extends ViewModel {

    private final BluetoothDeviceGateway bluetoothDeviceUseCase;
    private final UrineAnalyzeGateway urineAnalyseUseCase;
    private final UroflowmeterGateway uroflowmeterAnalyzesUseCase;
    private final SchedulerProvider schedulers;
    /**
     * Every subscription is added here so that onCleared can dispose of all of them at once. A
     * subscription left out would keep calling back after the ViewModel is gone.
     */
    private final h.a.y.b_2 disposables;

    private final MutableLiveData<Result<BtDevice>> devicesState;
    /**
     * On failure this state still holds the device, so connect can be called again with it.
     */
    private final MutableLiveData<RepeatableResult<i.i_2<BluetoothSocket, BtDevice>, BtDevice>> connectState;
    /**
     * On failure this state holds both the device and the socket, so the analyses request can be
     * repeated on the same connection.
     */
    private final MutableLiveData<RepeatableResult<i.i_2<List<UrineAnalyserStruct>, BluetoothSocket>, i.i_2<BtDevice, BluetoothSocket>>> analyzeState;
    private final MutableLiveData<Result<BluetoothSocket>> deleteState;

    static {
        new ConstructorMarker(null);
    }

    public final LiveData<RepeatableResult<i.i_2<BluetoothSocket, BtDevice>, BtDevice>> getConnectResult() {
        return connectState;
    }

    public final LiveData<Result<BluetoothSocket>> getDeleteResult() {
        return deleteState;
    }

    public final LiveData<RepeatableResult<i.i_2<List<UrineAnalyserStruct>, BluetoothSocket>, i.i_2<BtDevice, BluetoothSocket>>> getAnalyzeResult() {
        return analyzeState;
    }

    public final boolean isBluetoothEnabled() {
        return bluetoothDeviceUseCase.isDiscovering();
    }

    public final boolean isBluetoothAvailable() {
        return bluetoothDeviceUseCase.isBluetoothEnabled();
    }

    @Override
    protected void onCleared() {
        // Disposing first stops pending Bluetooth and storage callbacks from writing to LiveData
        // during or after clearing.
        disposables.d();
        super.onCleared();
    }

    /**
     * Clears both the urine and the uroflowmeter analyses from local storage. The outcome is only
     * logged and no state is published, so observers get no signal from this call.
     */
    public final void startAnalysis() {
        h.a.y.c_2 disposable = urineAnalyseUseCase.clearAll()
                .a(uroflowmeterAnalyzesUseCase.clearAll())
                .b(schedulers.ioScheduler())
                .a(schedulers.mainScheduler())
                .a(AnalysesDeletedAction.INSTANCE, ThrowableLogger.INSTANCE);
        j_2.a(disposable, "urineAnalyseUseCase.comp\u2026ber.w(it) }\n            )");
        h.a.f0.a_2.a(disposable, disposables);
    }

    /**
     * Streams discovered devices into devicesState. The state is reset to empty on subscribe, and
     * then each device replaces the previous value. Observers therefore hold only the latest
     * device, not a list.
     */
    public final void discoverDevices() {
        h.a.y.c_2 disposable = bluetoothDeviceUseCase.observeDevices()
                .b(schedulers.ioScheduler())
                .a(schedulers.mainScheduler())
                .b(new h.a.a0.f_2<h.a.y.c_2>() {
                    @Override
                    public final void c(h.a.y.c_2 subscription) {
                        // Empty is published before the first device arrives, so the screen can
                        // show a loading state.
                        devicesState.b(ResultKt.empty(Result.Companion));
                    }
                })
                .a(new h.a.a0.f_2<BtDevice>() {
                    @Override
                    public final void c(BtDevice btDevice) {
                        devicesState.b(ResultKt.success(Result.Companion, btDevice));
                    }
                }, new h.a.a0.f_2<Throwable>() {
                    @Override
                    public final void c(Throwable th) {
                        MutableLiveData liveData = devicesState;
                        Result.Companion companion = Result.Companion;
                        j_2.a(th, "it");
                        // The failure is both published to the screen and logged.
                        liveData.b(ResultKt.failure(companion, th));
                        n.a.a_2.a(th);
                    }
                });
        j_2.a(disposable, "bluetoothDeviceUseCase.f\u2026          }\n            )");
        h.a.f0.a_2.a(disposable, disposables);
    }

    public final LiveData<Result<BtDevice>> getDevices() {
        return devicesState;
    }

    /**
     * Opens a socket to the device. On success the socket is paired with the device, so the caller
     * has both for the next step.
     */
    public final void connect(final BtDevice btDevice) {
        j_2.b(btDevice, "device");
        h.a.y.c_2 disposable = bluetoothDeviceUseCase.openSocket(btDevice)
                .a(15L, TimeUnit.SECONDS)
                .b(schedulers.ioScheduler())
                .a(schedulers.mainScheduler())
                .b(new h.a.a0.f_2<h.a.y.c_2>() {
                    @Override
                    public final void c(h.a.y.c_2 subscription) {
                        connectState.b(RepeatableResultKt.empty(RepeatableResult.Companion));
                    }
                })
                .a(new h.a.a0.f_2<BluetoothSocket>() {
                    @Override
                    public final void c(BluetoothSocket bluetoothSocket) {
                        connectState.b(RepeatableResultKt.success(RepeatableResult.Companion, k_2.a(bluetoothSocket, btDevice)));
                    }
                }, new h.a.a0.f_2<Throwable>() {
                    @Override
                    public final void c(Throwable th) {
                        MutableLiveData liveData = connectState;
                        RepeatableResult.Companion companion = RepeatableResult.Companion;
                        j_2.a(th, "it");
                        // The failure keeps the device so the connection attempt can be repeated.
                        liveData.b(RepeatableResultKt.failure(companion, th, btDevice));
                        n.a.a_2.a(th);
                    }
                });
        j_2.a(disposable, "bluetoothDeviceUseCase.g\u2026          }\n            )");
        h.a.f0.a_2.a(disposable, disposables);
    }

    /**
     * Requests the analyses stored on the analyzer over an already open socket, with the same
     * 15-second limit. On success the socket is carried along with the list, so it can be reused
     * afterwards.
     */
    public final void loadAnalyses(final BluetoothSocket bluetoothSocket, final BtDevice btDevice) {
        j_2.b(bluetoothSocket, "socket");
        j_2.b(btDevice, "device");
        h.a.y.c_2 disposable = RxUrineAnalyzer.INSTANCE.requestAnalyzes(bluetoothSocket)
                .a(15L, TimeUnit.SECONDS)
                .b(schedulers.ioScheduler())
                .a(schedulers.mainScheduler())
                .b(new h.a.a0.f_2<h.a.y.c_2>() {
                    @Override
                    public final void c(h.a.y.c_2 subscription) {
                        analyzeState.b(RepeatableResultKt.empty(RepeatableResult.Companion));
                    }
                })
                .a(new h.a.a0.f_2() {
                    // This typed handler is reached through the untyped c(Object) below.
                    public final void c(List<UrineAnalyserStruct> list) {
                        analyzeState.b(RepeatableResultKt.success(RepeatableResult.Companion, k_2.a(list, bluetoothSocket)));
                    }

                    @Override
                    public void c(Object obj) {
                        c((List) obj);
                    }
                }, new h.a.a0.f_2<Throwable>() {
                    @Override
                    public final void c(Throwable th) {
                        MutableLiveData liveData = analyzeState;
                        RepeatableResult.Companion companion = RepeatableResult.Companion;
                        j_2.a(th, "it");
                        // The failure keeps the device and socket together so the request can be
                        // retried without reconnecting.
                        liveData.b(RepeatableResultKt.failure(companion, th, k_2.a(btDevice, bluetoothSocket)));
                        n.a.a_2.a(th);
                    }
                });
        j_2.a(disposable, "RxUrineAnalyzer.requestA\u2026          }\n            )");
        h.a.f0.a_2.a(disposable, disposables);
    }

    /**
     * Deletes all analyses on the analyzer itself, not in local storage. On success the socket is
     * handed back through deleteState.
     */
    public final void deleteAllAnalyses(final BluetoothSocket bluetoothSocket) {
        j_2.b(bluetoothSocket, "socket");
        h.a.y.c_2 disposable = RxUrineAnalyzer.INSTANCE.deleteAllAnalyzes(bluetoothSocket)
                .a(15L, TimeUnit.SECONDS)
                .b(schedulers.ioScheduler())
                .a(schedulers.mainScheduler())
                .a(new h.a.a0.f_2<h.a.y.c_2>() {
                    @Override
                    public final void c(h.a.y.c_2 subscription) {
                        deleteState.b(ResultKt.empty(Result.Companion));
                    }
                })
                .a(new h.a.a0.a_2() {
                    @Override
                    public final void run() {
                        deleteState.b(ResultKt.success(Result.Companion, bluetoothSocket));
                    }
                }, new h.a.a0.f_2<Throwable>() {
                    @Override
                    public final void c(Throwable th) {
                        MutableLiveData liveData = deleteState;
                        Result.Companion companion = Result.Companion;
                        j_2.a(th, "it");
                        liveData.b(ResultKt.failure(companion, th));
                        n.a.a_2.a(th);
                    }
                });
        j_2.a(disposable, "RxUrineAnalyzer.deleteAl\u2026          }\n            )");
        h.a.f0.a_2.a(disposable, disposables);
    }

    /**
     * Saves analyses to local storage. Errors are only logged and no state is published, so the
     * screen cannot see a failed save.
     */
    public final void saveAnalyses(List<UrineAnalyserStruct> list) {
        j_2.b(list, "analyzes");
        h.a.y.c_2 disposable = urineAnalyseUseCase.saveAll(list)
                .b(schedulers.ioScheduler())
                .a(schedulers.mainScheduler())
                .a(EmptyAction.INSTANCE, SaveErrorLogger.INSTANCE);
        j_2.a(disposable, "urineAnalyseUseCase.save\u2026ber.w(it) }\n            )");
        h.a.f0.a_2.a(disposable, disposables);
    }

    /**
     * All four dependencies are checked for null before any field is assigned.
     */
    public MainViewModel(BluetoothDeviceGateway bluetoothDeviceGateway, UrineAnalyzeGateway urineAnalyzeGateway, UroflowmeterGateway uroflowmeterGateway, SchedulerProvider schedulerProvider) {
        super();
        j_2.b(bluetoothDeviceGateway, "bluetoothDeviceUseCase");
        j_2.b(urineAnalyzeGateway, "urineAnalyseUseCase");
        j_2.b(uroflowmeterGateway, "uroflowmeterAnalyzesUseCase");
        j_2.b(schedulerProvider, "schedulers");
        this.bluetoothDeviceUseCase = bluetoothDeviceGateway;
        this.urineAnalyseUseCase = urineAnalyzeGateway;
        this.uroflowmeterAnalyzesUseCase = uroflowmeterGateway;
        this.schedulers = schedulerProvider;
        this.disposables = new h.a.y.b_2();
        this.devicesState = new MutableLiveData<>();
        this.connectState = new MutableLiveData<>();
        this.analyzeState = new MutableLiveData<>();
        this.deleteState = new MutableLiveData<>();
    }

    private static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(g_2 marker) {
            this();
        }
    }
}
