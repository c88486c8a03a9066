/* Stand-in for RxAndroidBle's RxBleDevice (obfuscated c.d.a.h0): a device by MAC address; only the simulated uroflowmeter's address can be connected. */
package c.d.a;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import io.reactivex.Observable;

public class h0 {
    private final String macAddress;

    h0(String macAddress) {
        this.macAddress = macAddress;
    }

    /** getBluetoothDevice: the platform device, named as UroflowmeterSimulator.name says when it is the simulated one */
    public BluetoothDevice a() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return null;
        }
        BluetoothDevice device = adapter.getRemoteDevice(macAddress);
        if (UroflowmeterSimulator.isSimulated(macAddress)) {
            UroflowmeterSimulator.nameDevice(device);
        }
        return device;
    }

    /** establishConnection: emits the connection, which lasts until the subscription is disposed or the device drops it */
    public Observable<g0> a(boolean autoConnect, j0 timeout) {
        return Observable.create(emitter -> {
            g0 connection = UroflowmeterSimulator.connect(macAddress, emitter);
            emitter.setCancellable(() -> UroflowmeterSimulator.release(connection));
            emitter.onNext(connection);
        });
    }
}
