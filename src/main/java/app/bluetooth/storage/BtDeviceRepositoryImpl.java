/*
 * Keeps a local store of Bluetooth devices in step with the phone's paired devices, and exposes
 * that store through RxJava types and LiveData. The DAO is fetched once in the constructor and
 * shared by every anonymous callable, which reach it through the static getDeviceDao accessor.
 * Each Completable and Single is lazy and touches the store only when subscribed. Of these, only
 * mergeDevices pins its work to the IO scheduler, so the rest run on whatever thread subscribes.
 * clearDevices reads the paired set from BluetoothService and feeds it into the same merge that
 * insertMissingDevices exposes.
 */
package app.bluetooth.storage;

import androidx.lifecycle.LiveData;

import app.bluetooth.BluetoothService;

import app.storage.repository.BtDeviceRepository;

import data.db.BtDeviceDao;
import data.db.EttaDataBase;

import domain.models.entities.BtDevice;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class BtDeviceRepositoryImpl implements BtDeviceRepository {
    private final BluetoothService bluetoothDeviceManager;
    /**
     * Obtained from the database once and reused for every query, so all methods act on the same
     * DAO.
     */
    private final BtDeviceDao deviceDao;

    public BtDeviceRepositoryImpl(EttaDataBase database, BluetoothService bluetoothDeviceManager) {
        this.bluetoothDeviceManager = bluetoothDeviceManager;
        this.deviceDao = database.deviceDao();
    }

    /**
     * Static entry point into the private merge; it returns the same lazy, IO-scheduled
     * Completable, so nothing is written until it is subscribed.
     */
    public static final Completable insertMissingDevices(BtDeviceRepositoryImpl repository, List devices) {
        return repository.mergeDevices(devices);
    }

    @Override
    public Completable saveDevice(final BtDevice device) {
        // makeDefault runs once per subscription, on the subscriber's thread, because no scheduler
        // is applied here.
        Completable completable = Completable.fromCallable(new Callable<Unit>() {
            @Override
            public Unit call() {
                runMakeDefault();
                return Unit.INSTANCE;
            }
            public final void runMakeDefault() {
                getDeviceDao(BtDeviceRepositoryImpl.this).makeDefault(device);
            }
        });
        return completable;
    }

    @Override
    public Single<BtDevice> observeDevices() {
        // Queries the store again on each subscription; when no device is marked default it fails
        // with IllegalArgumentException rather than completing empty.
        Single<BtDevice> result = Single.create(new SingleOnSubscribe<BtDevice>() {
            @Override
            public final void subscribe(SingleEmitter<BtDevice> single) {
                BtDevice device = getDeviceDao(BtDeviceRepositoryImpl.this).getDefaultDevice();
                if (device == null) {
                    single.onError(new IllegalArgumentException("default device == null"));
                } else {
                    single.onSuccess(device);
                }
            }
        });
        return result;
    }

    @Override
    public LiveData<List<BtDevice>> getDevices() {
        // The LiveData comes straight from the DAO, so observers see later inserts, updates and
        // deletes without calling again.
        return deviceDao.getAllDevices();
    }

    @Override
    public Completable clearDevices() {
        // Each emitted paired-device set is copied to a list and merged, and the result finishes
        // when that merge finishes. An error from getPairedDevices ends it without writing
        // anything.
        Completable completable = bluetoothDeviceManager.getPairedDevices().flatMapCompletable(new Function<Set<? extends BtDevice>, CompletableSource>() {
            @Override
            public Completable apply(Set<? extends BtDevice> it) {
                return BtDeviceRepositoryImpl.this.mergeDevices(CollectionsKt.toList(it));
            }
        });
        return completable;
    }

    /**
     * Accessor the anonymous classes use to reach the private DAO field.
     */
    public static final BtDeviceDao getDeviceDao(BtDeviceRepositoryImpl repository) {
        return repository.deviceDao;
    }

    /**
     * Devices are handled one at a time in list order; an empty list completes without touching
     * the store.
     */
    private final Completable mergeDevices(final List<BtDevice> devices) {
        Completable completable = Completable.fromCallable(new Callable<Unit>() {
            @Override
            public Unit call() {
                runMerge();
                return Unit.INSTANCE;
            }
            public final void runMerge() {
                Iterator<BtDevice> it = devices.iterator();
                while (it.hasNext()) {
                    BtDevice device = it.next();
                    // An insert result of -1 means the device is already stored: keep it default if either copy is
                    if (getDeviceDao(BtDeviceRepositoryImpl.this).insertDevice(device) == -1L) {
                        BtDevice existingDevice = getDeviceDao(BtDeviceRepositoryImpl.this).findByMacAddr(device.getMacAddr());
                        boolean deviceIsDefault = device.isDefault();
                        // Example: stored copy default, incoming not default, gives true, so this
                        // merge never clears a default flag. Name and type always come from the
                        // incoming device.
                        boolean mergedIsDefault = existingDevice.isDefault() | deviceIsDefault;
                        BtDevice mergedDevice = new BtDevice(device.getMacAddr(), device.getRawName(), device.getType(), mergedIsDefault);
                        getDeviceDao(BtDeviceRepositoryImpl.this).update(mergedDevice);
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
        return completable;
    }

    @Override
    public Completable deleteDevice(final BtDevice device) {
        // The delete runs once per subscription, on the subscriber's thread.
        Completable completable = Completable.fromCallable(new Callable<Unit>() {
            @Override
            public Unit call() {
                runDelete();
                return Unit.INSTANCE;
            }
            public final void runDelete() {
                getDeviceDao(BtDeviceRepositoryImpl.this).delete(device);
            }
        });
        return completable;
    }
}
