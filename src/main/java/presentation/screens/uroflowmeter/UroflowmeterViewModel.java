/*
 * Drives one Bluetooth uroflowmeter through a stored RxBleConnection and exposes the state of each
 * operation to the screen as LiveData. connectDevice gets the connection from
 * BluetoothDeviceGateway and stores it in uroflowmeterConnection. Start, stop, load and delete
 * then send UroflowmeterClient.INSTANCE commands over that connection. Every stream is subscribed
 * on the io scheduler and delivers on the main scheduler; all but the saves post empty when
 * subscribed, then success or failure. Saves go to UroflowmeterRepository and report nothing back.
 * The required order is: connect successfully, then send commands, until onCleared disposes
 * everything.
 */
package presentation.screens.uroflowmeter;

import app.logging.Log2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.domain.gateway.BluetoothDeviceGateway;
import app.storage.repository.UroflowmeterRepository;

import app.result.RepeatableResult;
import app.result.RepeatableResultKt;
import app.result.Result;
import app.result.ResultKt;

import app.export.SchedulerProvider;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException;
import device.bluetooth.UroflowmeterClient;

import domain.models.entities.BtDevice;
import domain.models.entities.UroflowmeterAnalyse;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A device command can only run after connectDevice has stored a connection. Each operation
 * reports loading, success or error through its own LiveData. Errors are also passed to Log2.w.
 */
public final class UroflowmeterViewModel extends ViewModel {
    /**
     * This field is public and settable. getDevice and the $default helpers throw
     * UninitializedPropertyAccessException naming "device" while it is null, so it must be set
     * before any of them is used.
     */
    public BtDevice device;
    /**
     * Only the latest connection subscription is kept here. connectDevice calls dispose() on the
     * previous one before subscribing again.
     */
    private Disposable connectionDisposable;
    /**
     * Every subscription in this class is passed to DisposableKt.addTo together with this container,
     * and onCleared() calls dispose() on the container.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set to empty when a connect subscription starts, then to success or failure. Both carry the
     * BtDevice passed to connectDevice, not the stored device field.
     */
    private final MutableLiveData<RepeatableResult<BtDevice, BtDevice>> connectDeviceLiveData = new MutableLiveData<>();
    /**
     * Shared by deleteAll and deleteLast, so an observer cannot tell which of the two produced a
     * value.
     */
    private final MutableLiveData<Result<Unit>> deleteResultLiveData = new MutableLiveData<>();
    private final BluetoothDeviceGateway bluetoothDeviceUseCase;
    /**
     * Fed by both loadAllData and loadLastData. loadLastData posts a one-element list, so
     * observers see the same shape from either method, and the latest load replaces the earlier
     * result.
     */
    private final MutableLiveData<RepeatableResult<java.util.List<UroflowmeterAnalyse>, BtDevice>> analysesLiveData = new MutableLiveData<>();
    private final MutableLiveData<Result<BtDevice>> startMeasurementLiveData = new MutableLiveData<>();
    private final MutableLiveData<Result<BtDevice>> stopMeasurementLiveData = new MutableLiveData<>();
    private final UroflowmeterRepository uroflowmeterAnalyseRepository;
    private final SchedulerProvider schedulers;
    /**
     * Assigned only in the success consumer of connectDevice and never cleared in this class. Each
     * device command reads it once and throws UninitializedPropertyAccessException naming
     * "uroflowmeterConnection" when it is null, that is, before any connect has succeeded.
     */
    private RxBleConnection uroflowmeterConnection;

    static {
        new Companion(null);
    }

    /**
     * Throws instead of returning null, so callers get either a set device or an exception.
     */
    public final BtDevice getDevice() {
        BtDevice device = this.device;
        if (device != null) {
            return device;
        }
        Intrinsics.throwUninitializedPropertyAccessException("device");
        throw null;
    }

    /**
     * Rejects null, so this setter can replace the device but cannot clear it.
     */
    public final void setDevice(BtDevice btDevice) {
        Intrinsics.checkParameterIsNotNull(btDevice, "<set-?>");
        this.device = btDevice;
    }

    public final LiveData<RepeatableResult<BtDevice, BtDevice>> getConnectDevice() {
        return this.connectDeviceLiveData;
    }

    public final LiveData<Result<Unit>> getDeleteResult() {
        return this.deleteResultLiveData;
    }

    public final LiveData<RepeatableResult<java.util.List<UroflowmeterAnalyse>, BtDevice>> getAnalyses() {
        return this.analysesLiveData;
    }

    public final LiveData<Result<BtDevice>> getStartMeasurement() {
        return this.startMeasurementLiveData;
    }

    public final LiveData<Result<BtDevice>> getStopMeasurement() {
        return this.stopMeasurementLiveData;
    }

    /**
     * Entry point for a call that left out the device argument. When bit 0 of mask is set, the
     * stored device replaces btDevice. For example, mask 1 with the device field set connects the
     * stored device, and mask 0 keeps the passed btDevice. Mask 1 with the field still null throws
     * before anything is subscribed. obj is ignored.
     */
    public static void connectDevice$default(UroflowmeterViewModel uroflowmeterViewModel, BtDevice btDevice, int mask, Object obj) {
        if ((mask & 1) != 0) {
            BtDevice storedDevice = uroflowmeterViewModel.device;
            if (storedDevice == null) {
                Intrinsics.throwUninitializedPropertyAccessException("device");
                throw null;
            } else {
                btDevice = storedDevice;
            }
        }
        uroflowmeterViewModel.connectDevice(btDevice);
    }

    public final void connectDevice(final BtDevice btDevice) {
        Intrinsics.checkParameterIsNotNull(btDevice, "device");
        // Disposing first stops the earlier connect stream, so at most one connect subscription
        // delivers into connectDeviceLiveData at a time.
        Disposable previous = this.connectionDisposable;
        if (previous != null) {
            previous.dispose();
        }
        // doOnSubscribe runs on the thread that calls subscribe, not on a scheduler, so the empty
        // value is set right away on the caller's thread. LiveData.setValue requires that thread
        // to be the main thread. The same holds for every command below.
        Disposable disposable = this.bluetoothDeviceUseCase.connect(btDevice).subscribeOn(this.schedulers.ioScheduler()).observeOn(this.schedulers.mainScheduler()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable subscription) {
                connectDeviceLiveData.setValue(RepeatableResultKt.empty(RepeatableResult.Companion));
            }
        }).subscribe(new Consumer<RxBleConnection>() {
            @Override
            public final void accept(RxBleConnection connection) {
                // Overwrites any earlier connection, so every later command goes to the connection
                // that arrived last.
                uroflowmeterConnection = connection;
                connectDeviceLiveData.setValue(RepeatableResultKt.success(RepeatableResult.Companion, btDevice));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // an already established connection counts as a successful one, if this view model
                // holds it: the error carries no connection to issue commands on
                if (error instanceof BleAlreadyConnectedException && uroflowmeterConnection != null) {
                    // uroflowmeterConnection is not assigned on this path. It keeps the value it
                    // had before.
                    connectDeviceLiveData.setValue(RepeatableResultKt.success(RepeatableResult.Companion, btDevice));
                } else {
                    connectDeviceLiveData.setValue(RepeatableResultKt.failure(RepeatableResult.Companion, error, btDevice));
                }
                // The error is logged on both branches, including the already-connected case that
                // is reported as a success.
                Log2.w(error);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "bluetoothDeviceUseCase.g…          }\n            )");
        // Added to the container so onCleared disposes it as well. The field assigned next keeps a
        // second reference only so that the next connectDevice can dispose this subscription
        // early.
        DisposableKt.addTo(disposable, this.compositeDisposable);
        this.connectionDisposable = disposable;
    }

    /**
     * Sends the stop command over the stored connection and posts empty, then success with
     * btDevice or failure. btDevice is only echoed in the success value; the command itself goes
     * to the connection stored last, whatever device was passed.
     */
    public final void stopMeasurement(final BtDevice btDevice) {
        Intrinsics.checkParameterIsNotNull(btDevice, "device");
        UroflowmeterClient rxUroflowmeter = UroflowmeterClient.INSTANCE;
        RxBleConnection connection = this.uroflowmeterConnection;
        if (connection != null) {
            // If the command does not complete within 20 seconds, timeout raises a
            // TimeoutException that reaches the error consumer like any other failure.
            Disposable disposable = rxUroflowmeter.stopMeasure(connection).timeout(20L, TimeUnit.SECONDS).subscribeOn(this.schedulers.ioScheduler()).observeOn(this.schedulers.mainScheduler()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable subscription) {
                    stopMeasurementLiveData.setValue(ResultKt.empty(Result.Companion));
                }
            }).subscribe(new Action() {
                @Override
                public final void run() {
                    stopMeasurementLiveData.setValue(ResultKt.success(Result.Companion, btDevice));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    // Unlike the connect and analyses failures, this failure carries no device.
                    stopMeasurementLiveData.setValue(ResultKt.failure(Result.Companion, error));
                    Log2.w(error);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "RxUroflowmeter.stopMeasu…          }\n            )");
            DisposableKt.addTo(disposable, this.compositeDisposable);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uroflowmeterConnection");
        throw null;
    }

    /**
     * Follows the same mask rule as connectDevice$default.
     */
    public static void stopMeasurement$default(UroflowmeterViewModel uroflowmeterViewModel, BtDevice btDevice, int mask, Object obj) {
        if ((mask & 1) != 0) {
            BtDevice storedDevice = uroflowmeterViewModel.device;
            if (storedDevice == null) {
                Intrinsics.throwUninitializedPropertyAccessException("device");
                throw null;
            } else {
                btDevice = storedDevice;
            }
        }
        uroflowmeterViewModel.stopMeasurement(btDevice);
    }

    @Override
    protected void onCleared() {
        // All subscriptions, including the connection's, are in the container, so this call covers
        // every request made here before super.onCleared() runs.
        this.compositeDisposable.dispose();
        super.onCleared();
    }

    /**
     * Returns the gateway's isDiscovering() value. It does not look at uroflowmeterConnection or
     * connectDeviceLiveData.
     */
    public final boolean isConnected() {
        return this.bluetoothDeviceUseCase.isDiscovering();
    }

    /**
     * Asks the gateway on every call; nothing is cached here.
     */
    public final boolean isEnabled() {
        return this.bluetoothDeviceUseCase.isBluetoothEnabled();
    }

    /**
     * Asks the device for all of its stored analyses and posts the whole list as one success. A
     * failure, including the 20-second timeout, is posted together with btDevice.
     */
    public final void loadAllData(final BtDevice btDevice) {
        Intrinsics.checkParameterIsNotNull(btDevice, "device");
        UroflowmeterClient rxUroflowmeter = UroflowmeterClient.INSTANCE;
        RxBleConnection connection = this.uroflowmeterConnection;
        if (connection != null) {
            Disposable disposable = rxUroflowmeter.loadAllData(connection).timeout(20L, TimeUnit.SECONDS).subscribeOn(this.schedulers.ioScheduler()).observeOn(this.schedulers.mainScheduler()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable subscription) {
                    analysesLiveData.setValue(RepeatableResultKt.empty(RepeatableResult.Companion));
                }
            }).subscribe(new Consumer<List<UroflowmeterAnalyse>>() {
                @Override
                public final void accept(List<UroflowmeterAnalyse> list) {
                    // The list is posted as received, and an empty list is posted as a success
                    // like any other.
                    analysesLiveData.setValue(RepeatableResultKt.success(RepeatableResult.Companion, list));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    analysesLiveData.setValue(RepeatableResultKt.failure(RepeatableResult.Companion, error, btDevice));
                    Log2.w(error);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "RxUroflowmeter.loadAllDa…          }\n            )");
            DisposableKt.addTo(disposable, this.compositeDisposable);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uroflowmeterConnection");
        throw null;
    }

    public static void loadAllData$default(UroflowmeterViewModel uroflowmeterViewModel, BtDevice btDevice, int mask, Object obj) {
        if ((mask & 1) != 0) {
            BtDevice storedDevice = uroflowmeterViewModel.device;
            if (storedDevice == null) {
                Intrinsics.throwUninitializedPropertyAccessException("device");
                throw null;
            } else {
                btDevice = storedDevice;
            }
        }
        uroflowmeterViewModel.loadAllData(btDevice);
    }

    /**
     * Follows the same steps as loadAllData but for a single analyse, and writes to the same
     * analysesLiveData. A load of either kind therefore replaces the other's result.
     */
    public final void loadLastData(final BtDevice btDevice) {
        Intrinsics.checkParameterIsNotNull(btDevice, "device");
        UroflowmeterClient rxUroflowmeter = UroflowmeterClient.INSTANCE;
        RxBleConnection connection = this.uroflowmeterConnection;
        if (connection != null) {
            Disposable disposable = rxUroflowmeter.loadLastData(connection).timeout(20L, TimeUnit.SECONDS).subscribeOn(this.schedulers.ioScheduler()).observeOn(this.schedulers.mainScheduler()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable subscription) {
                    analysesLiveData.setValue(RepeatableResultKt.empty(RepeatableResult.Companion));
                }
            }).subscribe(new Consumer<UroflowmeterAnalyse>() {
                @Override
                public final void accept(UroflowmeterAnalyse analyse) {
                    // The LiveData holds a list, so the single analyse is passed through CollectionsKt.listOf
                    // before it is posted.
                    analysesLiveData.setValue(RepeatableResultKt.success(RepeatableResult.Companion, CollectionsKt.listOf(analyse)));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    analysesLiveData.setValue(RepeatableResultKt.failure(RepeatableResult.Companion, error, btDevice));
                    Log2.w(error);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "RxUroflowmeter.loadLastD…          }\n            )");
            DisposableKt.addTo(disposable, this.compositeDisposable);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uroflowmeterConnection");
        throw null;
    }

    /**
     * Archives one analyse without any LiveData. Completion runs SaveAnalyseComplete, which does
     * nothing, and errors only reach Log2.w through SaveAnalyseError, so the caller never learns
     * the outcome.
     */
    private final void saveAnalyse(UroflowmeterAnalyse uroflowmeterAnalyse) {
        Disposable disposable = this.uroflowmeterAnalyseRepository.archiveAnalyse(uroflowmeterAnalyse).subscribeOn(this.schedulers.ioScheduler()).observeOn(this.schedulers.mainScheduler()).subscribe(SaveAnalyseComplete.INSTANCE, SaveAnalyseError.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "uroflowmeterAnalyseRepos…ber.w(it) }\n            )");
        DisposableKt.addTo(disposable, this.compositeDisposable);
    }

    /**
     * Chooses the path by list size. Exactly one analyse goes through saveAnalyse and
     * archiveAnalyse; any other count, 0 included, goes to saveAllAnalyses. For example, a list of
     * 3 makes one saveAllAnalyses call, and a list of 1 makes one archiveAnalyse call.
     */
    public final void saveAnalyses(java.util.List<UroflowmeterAnalyse> list) {
        Intrinsics.checkParameterIsNotNull(list, "analyzes");
        if (list.size() == 1) {
            saveAnalyse(CollectionsKt.first(list));
            return;
        }
        // As in saveAnalyse, the outcome is only logged, here through SaveAnalysesError.
        Disposable disposable = this.uroflowmeterAnalyseRepository.saveAllAnalyses(list).subscribeOn(this.schedulers.ioScheduler()).observeOn(this.schedulers.mainScheduler()).subscribe(SaveAnalysesComplete.INSTANCE, SaveAnalysesError.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "uroflowmeterAnalyseRepos…ber.w(it) }\n            )");
        DisposableKt.addTo(disposable, this.compositeDisposable);
    }

    /**
     * Mirrors stopMeasurement, using startMeasure and startMeasurementLiveData, with the same
     * 20-second timeout and a failure that carries no device.
     */
    public final void startMeasurement(final BtDevice btDevice) {
        Intrinsics.checkParameterIsNotNull(btDevice, "device");
        UroflowmeterClient rxUroflowmeter = UroflowmeterClient.INSTANCE;
        RxBleConnection connection = this.uroflowmeterConnection;
        if (connection != null) {
            Disposable disposable = rxUroflowmeter.startMeasure(connection).timeout(20L, TimeUnit.SECONDS).subscribeOn(this.schedulers.ioScheduler()).observeOn(this.schedulers.mainScheduler()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable subscription) {
                    startMeasurementLiveData.setValue(ResultKt.empty(Result.Companion));
                }
            }).subscribe(new Action() {
                @Override
                public final void run() {
                    startMeasurementLiveData.setValue(ResultKt.success(Result.Companion, btDevice));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    startMeasurementLiveData.setValue(ResultKt.failure(Result.Companion, error));
                    Log2.w(error);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "RxUroflowmeter.startMeas…          }\n            )");
            DisposableKt.addTo(disposable, this.compositeDisposable);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uroflowmeterConnection");
        throw null;
    }

    public static void startMeasurement$default(UroflowmeterViewModel uroflowmeterViewModel, BtDevice btDevice, int mask, Object obj) {
        if ((mask & 1) != 0) {
            BtDevice storedDevice = uroflowmeterViewModel.device;
            if (storedDevice == null) {
                Intrinsics.throwUninitializedPropertyAccessException("device");
                throw null;
            } else {
                btDevice = storedDevice;
            }
        }
        uroflowmeterViewModel.startMeasurement(btDevice);
    }

    /**
     * Deletes the device's data without a timeout, unlike the loads and the measurement commands.
     * The empty state therefore lasts until the device answers or the stream fails.
     */
    public final void deleteAll() {
        UroflowmeterClient rxUroflowmeter = UroflowmeterClient.INSTANCE;
        RxBleConnection connection = this.uroflowmeterConnection;
        if (connection != null) {
            Disposable disposable = rxUroflowmeter.deleteAllData(connection).subscribeOn(this.schedulers.ioScheduler()).observeOn(this.schedulers.mainScheduler()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable subscription) {
                    deleteResultLiveData.setValue(ResultKt.empty(Result.Companion));
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean deleted) {
                    // The emitted Boolean is not checked: false posts the same success as true.
                    deleteResultLiveData.setValue(ResultKt.success(Result.Companion, Unit.INSTANCE));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    deleteResultLiveData.setValue(ResultKt.failure(Result.Companion, error));
                    Log2.w(error);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "RxUroflowmeter.deleteAll…          }\n            )");
            DisposableKt.addTo(disposable, this.compositeDisposable);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uroflowmeterConnection");
        throw null;
    }

    /**
     * Works like deleteAll but uses deleteLastData, and writes its results to the same
     * deleteResultLiveData.
     */
    public final void deleteLast() {
        UroflowmeterClient rxUroflowmeter = UroflowmeterClient.INSTANCE;
        RxBleConnection connection = this.uroflowmeterConnection;
        if (connection != null) {
            Disposable disposable = rxUroflowmeter.deleteLastData(connection).subscribeOn(this.schedulers.ioScheduler()).observeOn(this.schedulers.mainScheduler()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable subscription) {
                    deleteResultLiveData.setValue(ResultKt.empty(Result.Companion));
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean deleted) {
                    deleteResultLiveData.setValue(ResultKt.success(Result.Companion, Unit.INSTANCE));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    deleteResultLiveData.setValue(ResultKt.failure(Result.Companion, error));
                    Log2.w(error);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "RxUroflowmeter.deleteLas…          }\n            )");
            DisposableKt.addTo(disposable, this.compositeDisposable);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uroflowmeterConnection");
        throw null;
    }

    /**
     * Each dependency is checked for null through Intrinsics, so a null dependency fails here at
     * construction rather than on first use.
     */
    public UroflowmeterViewModel(BluetoothDeviceGateway bluetoothDeviceGateway, UroflowmeterRepository uroflowmeterRepository, SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(bluetoothDeviceGateway, "bluetoothDeviceUseCase");
        Intrinsics.checkParameterIsNotNull(uroflowmeterRepository, "uroflowmeterAnalyseRepository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulers");
        this.bluetoothDeviceUseCase = bluetoothDeviceGateway;
        this.uroflowmeterAnalyseRepository = uroflowmeterRepository;
        this.schedulers = schedulerProvider;
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
