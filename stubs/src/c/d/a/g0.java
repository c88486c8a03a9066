/* Stand-in for RxAndroidBle's RxBleConnection (obfuscated c.d.a.g0): an open link to the simulated uroflowmeter; writes to ff01 are its commands, its answers are notifications on ff02. */
package c.d.a;

import c.d.a.k0.f_2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.UUID;

public class g0 {
    static final UUID WRITE_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    private final String macAddress;
    private final ObservableEmitter<g0> owner;
    private final PublishSubject<byte[]> notifications = PublishSubject.create();
    private volatile boolean open = true;

    g0(String macAddress, ObservableEmitter<g0> owner) {
        this.macAddress = macAddress;
        this.owner = owner;
    }

    /** writeCharacteristic: succeeds with the written bytes, then the device acts on them */
    public Single<byte[]> a(UUID characteristic, byte[] value) {
        return Single.create(emitter -> {
            if (!open) {
                emitter.onError(new f_2(macAddress));
                return;
            }
            byte[] written = value.clone();
            emitter.onSuccess(written);
            if (WRITE_UUID.equals(characteristic)) {
                UroflowmeterSimulator.onWrite(this, written);
            }
        });
    }

    /** setupNotification: one observable of the packets that arrive from now on */
    public Observable<Observable<byte[]>> a(UUID characteristic) {
        if (!NOTIFY_UUID.equals(characteristic)) {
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
        notifications.onError(new f_2(macAddress));
        if (byDevice) {
            owner.tryOnError(new f_2(macAddress));
        }
    }
}
