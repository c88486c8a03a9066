package presentation.screens.uroflowmeter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o_2;
import androidx.lifecycle.t;

import app.domain.gateway.BluetoothDeviceGateway;
import app.storage.repository.UroflowmeterRepository;

import c.d.a.g0;

import app.result.RepeatableResult;
import app.result.RepeatableResultKt;
import app.result.Result;
import app.result.ResultKt;

import app.export.SchedulerProvider;
import device.bluetooth.RxUroflowmeter;

import domain.models.entities.BtDevice;
import domain.models.entities.UroflowmeterAnalyse;

import i.t.d.g_2;
import i.t.d.j_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A device command can only run after connectDevice has stored a connection. Each operation
 * reports loading, success or error through its own LiveData. Errors are also passed to n.a.a_2.a.
 */
public final class UroflowmeterViewModel extends t {
    /**
     * Reading the device before setDevice never returns normally: getDevice and every $default
     * helper end in a throw.
     */
    public BtDevice device;
    /**
     * Only the latest connection subscription is kept here. connectDevice calls d() on the
     * previous one before subscribing again.
     */
    private h.a.y.c_2 connectionDisposable;
    /**
     * Every subscription in this class is passed to h.a.f0.a_2.a together with this container, and
     * a() calls d() on the container.
     */
    private final h.a.y.b_2 compositeDisposable = new h.a.y.b_2();
    private final o_2<RepeatableResult<BtDevice, BtDevice>> connectDeviceLiveData = new o_2<>();
    private final o_2<Result<i.o_2>> deleteResultLiveData = new o_2<>();
    private final BluetoothDeviceGateway bluetoothDeviceUseCase;
    private final o_2<RepeatableResult<java.util.List<UroflowmeterAnalyse>, BtDevice>> analysesLiveData = new o_2<>();
    private final o_2<Result<BtDevice>> startMeasurementLiveData = new o_2<>();
    private final o_2<Result<BtDevice>> stopMeasurementLiveData = new o_2<>();
    private final UroflowmeterRepository uroflowmeterAnalyseRepository;
    private final SchedulerProvider schedulers;
    /**
     * This is assigned only on the success path of connectDevice. Every device command throws
     * while it is null.
     */
    private g0 uroflowmeterConnection;

    static {
        new Companion(null);
    }

    public final BtDevice getDevice() {
        BtDevice device = this.device;
        if (device != null) {
            return device;
        }
        j_2.c("device");
        throw null;
    }

    public final void setDevice(BtDevice btDevice) {
        j_2.b(btDevice, "<set-?>");
        this.device = btDevice;
    }

    public final LiveData<RepeatableResult<BtDevice, BtDevice>> getConnectDevice() {
        return this.connectDeviceLiveData;
    }

    public final LiveData<Result<i.o_2>> getDeleteResult() {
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
     * When bit 0 of mask is set, the stored device replaces the argument. For example, mask 1
     * ignores btDevice and mask 0 uses it. obj is unused.
     */
    public static void connectDevice$default(UroflowmeterViewModel uroflowmeterViewModel, BtDevice btDevice, int mask, Object obj) {
        if ((mask & 1) != 0) {
            BtDevice btDevice2 = uroflowmeterViewModel.device;
            if (btDevice2 == null) {
                j_2.c("device");
                throw null;
            } else {
                btDevice = btDevice2;
            }
        }
        uroflowmeterViewModel.connectDevice(btDevice);
    }

    /**
     * A loading result is posted on subscribe. Success and error both carry btDevice, so an
     * observer knows which device to retry.
     */
    public final void connectDevice(final BtDevice btDevice) {
        j_2.b(btDevice, "device");
        h.a.y.c_2 previous = this.connectionDisposable;
        if (previous != null) {
            previous.d();
        }
        h.a.y.c_2 disposable = this.bluetoothDeviceUseCase.getConnection(btDevice).b(this.schedulers.ioScheduler()).a(this.schedulers.mainScheduler()).b(new h.a.a0.f_2<h.a.y.c_2>() {
            @Override
            public final void c(h.a.y.c_2 subscription) {
                connectDeviceLiveData.b(RepeatableResultKt.loading(RepeatableResult.Companion));
            }
        }).a(new h.a.a0.f_2<g0>() {
            @Override
            public final void c(g0 connection) {
                // The connection is stored before success is posted, so an observer reacting to
                // success can issue commands at once.
                uroflowmeterConnection = connection;
                connectDeviceLiveData.b(RepeatableResultKt.success(RepeatableResult.Companion, btDevice));
            }
        }, new h.a.a0.f_2<Throwable>() {
            @Override
            public final void c(Throwable error) {
                // an already established connection counts as a successful one
                if (error instanceof c.d.a.k0.b_2) {
                    // uroflowmeterConnection is not assigned on this path. It keeps whatever value
                    // it had before, possibly null.
                    connectDeviceLiveData.b(RepeatableResultKt.success(RepeatableResult.Companion, btDevice));
                } else {
                    connectDeviceLiveData.b(RepeatableResultKt.error(RepeatableResult.Companion, error, btDevice));
                }
                // This runs for both branches, including the one reported as success.
                n.a.a_2.a(error);
            }
        });
        j_2.a((Object) disposable, "bluetoothDeviceUseCase.g…          }\n            )");
        h.a.f0.a_2.a(disposable, this.compositeDisposable);
        // The disposable is stored after it is added to the container, so the next connectDevice
        // can reach it.
        this.connectionDisposable = disposable;
    }

    /**
     * The result carries the device on success but not on error, unlike the RepeatableResult used
     * for connecting. The 20-second argument is the same for start, stop and both loads. The
     * delete commands have none.
     */
    public final void stopMeasurement(final BtDevice btDevice) {
        j_2.b(btDevice, "device");
        RxUroflowmeter rxUroflowmeter = RxUroflowmeter.INSTANCE;
        g0 connection = this.uroflowmeterConnection;
        if (connection != null) {
            h.a.y.c_2 disposable = rxUroflowmeter.stopMeasure(connection).a(20L, TimeUnit.SECONDS).b(this.schedulers.ioScheduler()).a(this.schedulers.mainScheduler()).a(new h.a.a0.f_2<h.a.y.c_2>() {
                @Override
                public final void c(h.a.y.c_2 subscription) {
                    stopMeasurementLiveData.b(ResultKt.loading(Result.Companion));
                }
            }).a(new h.a.a0.a_2() {
                @Override
                public final void run() {
                    stopMeasurementLiveData.b(ResultKt.success(Result.Companion, btDevice));
                }
            }, new h.a.a0.f_2<Throwable>() {
                @Override
                public final void c(Throwable error) {
                    stopMeasurementLiveData.b(ResultKt.error(Result.Companion, error));
                    n.a.a_2.a(error);
                }
            });
            j_2.a((Object) disposable, "RxUroflowmeter.stopMeasu…          }\n            )");
            h.a.f0.a_2.a(disposable, this.compositeDisposable);
            return;
        }
        j_2.c("uroflowmeterConnection");
        throw null;
    }

    public static void stopMeasurement$default(UroflowmeterViewModel uroflowmeterViewModel, BtDevice btDevice, int mask, Object obj) {
        if ((mask & 1) != 0) {
            BtDevice btDevice2 = uroflowmeterViewModel.device;
            if (btDevice2 == null) {
                j_2.c("device");
                throw null;
            } else {
                btDevice = btDevice2;
            }
        }
        uroflowmeterViewModel.stopMeasurement(btDevice);
    }

    @Override
    protected void a() {
        // All subscriptions, including the connection's, are in the container, so this call covers
        // every request made here before super.a() runs.
        this.compositeDisposable.d();
        super.a();
    }

    /**
     * This returns the gateway's isDiscovering() value. uroflowmeterConnection is not consulted.
     */
    public final boolean isConnected() {
        return this.bluetoothDeviceUseCase.isDiscovering();
    }

    public final boolean isEnabled() {
        return this.bluetoothDeviceUseCase.isBluetoothEnabled();
    }

    /**
     * loadAllData and loadLastData post to the same LiveData, so observers see whichever finishes
     * last.
     */
    public final void loadAllData(final BtDevice btDevice) {
        j_2.b(btDevice, "device");
        RxUroflowmeter rxUroflowmeter = RxUroflowmeter.INSTANCE;
        g0 connection = this.uroflowmeterConnection;
        if (connection != null) {
            h.a.y.c_2 disposable = rxUroflowmeter.loadAllData(connection).a(20L, TimeUnit.SECONDS).b(this.schedulers.ioScheduler()).a(this.schedulers.mainScheduler()).b(new h.a.a0.f_2<h.a.y.c_2>() {
                @Override
                public final void c(h.a.y.c_2 subscription) {
                    analysesLiveData.b(RepeatableResultKt.loading(RepeatableResult.Companion));
                }
            }).a(new h.a.a0.f_2<List<UroflowmeterAnalyse>>() {
                @Override
                public final void c(List<UroflowmeterAnalyse> list) {
                    analysesLiveData.b(RepeatableResultKt.success(RepeatableResult.Companion, list));
                }
            }, new h.a.a0.f_2<Throwable>() {
                @Override
                public final void c(Throwable error) {
                    analysesLiveData.b(RepeatableResultKt.error(RepeatableResult.Companion, error, btDevice));
                    n.a.a_2.a(error);
                }
            });
            j_2.a((Object) disposable, "RxUroflowmeter.loadAllDa…          }\n            )");
            h.a.f0.a_2.a(disposable, this.compositeDisposable);
            return;
        }
        j_2.c("uroflowmeterConnection");
        throw null;
    }

    public static void loadAllData$default(UroflowmeterViewModel uroflowmeterViewModel, BtDevice btDevice, int mask, Object obj) {
        if ((mask & 1) != 0) {
            BtDevice btDevice2 = uroflowmeterViewModel.device;
            if (btDevice2 == null) {
                j_2.c("device");
                throw null;
            } else {
                btDevice = btDevice2;
            }
        }
        uroflowmeterViewModel.loadAllData(btDevice);
    }

    public final void loadLastData(final BtDevice btDevice) {
        j_2.b(btDevice, "device");
        RxUroflowmeter rxUroflowmeter = RxUroflowmeter.INSTANCE;
        g0 connection = this.uroflowmeterConnection;
        if (connection != null) {
            h.a.y.c_2 disposable = rxUroflowmeter.loadLastData(connection).a(20L, TimeUnit.SECONDS).b(this.schedulers.ioScheduler()).a(this.schedulers.mainScheduler()).b(new h.a.a0.f_2<h.a.y.c_2>() {
                @Override
                public final void c(h.a.y.c_2 subscription) {
                    analysesLiveData.b(RepeatableResultKt.loading(RepeatableResult.Companion));
                }
            }).a(new h.a.a0.f_2<UroflowmeterAnalyse>() {
                @Override
                public final void c(UroflowmeterAnalyse analyse) {
                    // The LiveData holds a list, so the single analyse is passed through i.p.j_2.a
                    // before it is posted.
                    analysesLiveData.b(RepeatableResultKt.success(RepeatableResult.Companion, i.p.j_2.a(analyse)));
                }
            }, new h.a.a0.f_2<Throwable>() {
                @Override
                public final void c(Throwable error) {
                    analysesLiveData.b(RepeatableResultKt.error(RepeatableResult.Companion, error, btDevice));
                    n.a.a_2.a(error);
                }
            });
            j_2.a((Object) disposable, "RxUroflowmeter.loadLastD…          }\n            )");
            h.a.f0.a_2.a(disposable, this.compositeDisposable);
            return;
        }
        j_2.c("uroflowmeterConnection");
        throw null;
    }

    /**
     * Completion does nothing, and errors only reach SaveAnalyseError. No LiveData reports the
     * outcome of a save.
     */
    private final void saveAnalyse(UroflowmeterAnalyse uroflowmeterAnalyse) {
        h.a.y.c_2 disposable = this.uroflowmeterAnalyseRepository.archiveAnalyse(uroflowmeterAnalyse).b(this.schedulers.ioScheduler()).a(this.schedulers.mainScheduler()).a(SaveAnalyseComplete.INSTANCE, SaveAnalyseError.INSTANCE);
        j_2.a((Object) disposable, "uroflowmeterAnalyseRepos…ber.w(it) }\n            )");
        h.a.f0.a_2.a(disposable, this.compositeDisposable);
    }

    /**
     * A list of exactly one element goes to archiveAnalyse. Any other size, including 0 or 3, goes
     * to saveAllAnalyses.
     */
    public final void saveAnalyses(java.util.List<UroflowmeterAnalyse> list) {
        j_2.b(list, "analyzes");
        if (list.size() == 1) {
            saveAnalyse(i.p.j_2.d(list));
            return;
        }
        h.a.y.c_2 disposable = this.uroflowmeterAnalyseRepository.saveAllAnalyses(list).b(this.schedulers.ioScheduler()).a(this.schedulers.mainScheduler()).a(SaveAnalysesComplete.INSTANCE, SaveAnalysesError.INSTANCE);
        j_2.a((Object) disposable, "uroflowmeterAnalyseRepos…ber.w(it) }\n            )");
        h.a.f0.a_2.a(disposable, this.compositeDisposable);
    }

    public final void startMeasurement(final BtDevice btDevice) {
        j_2.b(btDevice, "device");
        RxUroflowmeter rxUroflowmeter = RxUroflowmeter.INSTANCE;
        g0 connection = this.uroflowmeterConnection;
        if (connection != null) {
            h.a.y.c_2 disposable = rxUroflowmeter.startMeasure(connection).a(20L, TimeUnit.SECONDS).b(this.schedulers.ioScheduler()).a(this.schedulers.mainScheduler()).a(new h.a.a0.f_2<h.a.y.c_2>() {
                @Override
                public final void c(h.a.y.c_2 subscription) {
                    startMeasurementLiveData.b(ResultKt.loading(Result.Companion));
                }
            }).a(new h.a.a0.a_2() {
                @Override
                public final void run() {
                    startMeasurementLiveData.b(ResultKt.success(Result.Companion, btDevice));
                }
            }, new h.a.a0.f_2<Throwable>() {
                @Override
                public final void c(Throwable error) {
                    startMeasurementLiveData.b(ResultKt.error(Result.Companion, error));
                    n.a.a_2.a(error);
                }
            });
            j_2.a((Object) disposable, "RxUroflowmeter.startMeas…          }\n            )");
            h.a.f0.a_2.a(disposable, this.compositeDisposable);
            return;
        }
        j_2.c("uroflowmeterConnection");
        throw null;
    }

    public static void startMeasurement$default(UroflowmeterViewModel uroflowmeterViewModel, BtDevice btDevice, int mask, Object obj) {
        if ((mask & 1) != 0) {
            BtDevice btDevice2 = uroflowmeterViewModel.device;
            if (btDevice2 == null) {
                j_2.c("device");
                throw null;
            } else {
                btDevice = btDevice2;
            }
        }
        uroflowmeterViewModel.startMeasurement(btDevice);
    }

    /**
     * deleteAll and deleteLast share deleteResultLiveData, so a second delete overwrites the first
     * one's state.
     */
    public final void deleteAll() {
        RxUroflowmeter rxUroflowmeter = RxUroflowmeter.INSTANCE;
        g0 connection = this.uroflowmeterConnection;
        if (connection != null) {
            h.a.y.c_2 disposable = rxUroflowmeter.deleteAllData(connection).b(this.schedulers.ioScheduler()).a(this.schedulers.mainScheduler()).b(new h.a.a0.f_2<h.a.y.c_2>() {
                @Override
                public final void c(h.a.y.c_2 subscription) {
                    deleteResultLiveData.b(ResultKt.loading(Result.Companion));
                }
            }).a(new h.a.a0.f_2<Boolean>() {
                @Override
                public final void c(Boolean deleted) {
                    // The Boolean is not inspected, so false is also reported as success.
                    deleteResultLiveData.b(ResultKt.success(Result.Companion, i.o_2.a));
                }
            }, new h.a.a0.f_2<Throwable>() {
                @Override
                public final void c(Throwable error) {
                    deleteResultLiveData.b(ResultKt.error(Result.Companion, error));
                    n.a.a_2.a(error);
                }
            });
            j_2.a((Object) disposable, "RxUroflowmeter.deleteAll…          }\n            )");
            h.a.f0.a_2.a(disposable, this.compositeDisposable);
            return;
        }
        j_2.c("uroflowmeterConnection");
        throw null;
    }

    public final void deleteLast() {
        RxUroflowmeter rxUroflowmeter = RxUroflowmeter.INSTANCE;
        g0 connection = this.uroflowmeterConnection;
        if (connection != null) {
            h.a.y.c_2 disposable = rxUroflowmeter.deleteLastData(connection).b(this.schedulers.ioScheduler()).a(this.schedulers.mainScheduler()).b(new h.a.a0.f_2<h.a.y.c_2>() {
                @Override
                public final void c(h.a.y.c_2 subscription) {
                    deleteResultLiveData.b(ResultKt.loading(Result.Companion));
                }
            }).a(new h.a.a0.f_2<Boolean>() {
                @Override
                public final void c(Boolean deleted) {
                    // The Boolean is ignored here too, so any emitted value counts as success.
                    deleteResultLiveData.b(ResultKt.success(Result.Companion, i.o_2.a));
                }
            }, new h.a.a0.f_2<Throwable>() {
                @Override
                public final void c(Throwable error) {
                    deleteResultLiveData.b(ResultKt.error(Result.Companion, error));
                    n.a.a_2.a(error);
                }
            });
            j_2.a((Object) disposable, "RxUroflowmeter.deleteLas…          }\n            )");
            h.a.f0.a_2.a(disposable, this.compositeDisposable);
            return;
        }
        j_2.c("uroflowmeterConnection");
        throw null;
    }

    public UroflowmeterViewModel(BluetoothDeviceGateway bluetoothDeviceGateway, UroflowmeterRepository uroflowmeterRepository, SchedulerProvider schedulerProvider) {
        j_2.b(bluetoothDeviceGateway, "bluetoothDeviceUseCase");
        j_2.b(uroflowmeterRepository, "uroflowmeterAnalyseRepository");
        j_2.b(schedulerProvider, "schedulers");
        this.bluetoothDeviceUseCase = bluetoothDeviceGateway;
        this.uroflowmeterAnalyseRepository = uroflowmeterRepository;
        this.schedulers = schedulerProvider;
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }
}
