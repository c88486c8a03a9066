/* Stand-in for RxAndroidBle's RxBleConnection: an open link to the simulated uroflowmeter; writes to ff01 are its commands, its answers are notifications on ff02. */
package com.polidea.rxandroidble2;

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import java.util.UUID;

public class RxBleConnection {
    static final UUID WRITE_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    private final String macAddress;
    private final ObservableEmitter<RxBleConnection> owner;
    private final PublishSubject<byte[]> notifications = PublishSubject.create();
    private volatile boolean open = true;

    RxBleConnection(String macAddress, ObservableEmitter<RxBleConnection> owner) {
        this.macAddress = macAddress;
        this.owner = owner;
    }

    /** succeeds with the written bytes, then the device acts on them */
    public Single<byte[]> writeCharacteristic(UUID characteristic, byte[] value) {
        return Single.create(emitter -> {
            if (!open) {
                emitter.onError(new BleDisconnectedException(macAddress));
                return;
            }
            byte[] written = value.clone();
            // Succeeds for any UUID, where RxAndroidBle fails for a characteristic the device
            // lacks; only ff01 reaches the simulated device.
            emitter.onSuccess(written);
            if (WRITE_UUID.equals(characteristic)) {
                UroflowmeterSimulator.onWrite(this, written);
            }
        });
    }

    /** one observable of the packets that arrive from now on */
    public Observable<Observable<byte[]>> setupNotification(UUID characteristic) {
        if (!NOTIFY_UUID.equals(characteristic)) {
            // Other UUIDs fail with IllegalArgumentException, not the library's
            // characteristic-not-found exception.
            return Observable.error(new IllegalArgumentException("Characteristic does not notify: " + characteristic));
        }
        return Observable.just(notifications.hide());
    }

    /** one notification packet; runs on the main looper */
    void deliver(byte[] packet) {
        if (open) {
            notifications.onNext(packet);
        }
    }

    /** ends the link; byDevice also fails the establishConnection subscription */
    void close(boolean byDevice) {
        if (!open) {
            return;
        }
        open = false;
        notifications.onError(new BleDisconnectedException(macAddress));
        if (byDevice) {
            owner.tryOnError(new BleDisconnectedException(macAddress));
        }
    }
}
