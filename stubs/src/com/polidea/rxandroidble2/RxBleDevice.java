/* Stand-in for RxAndroidBle's RxBleDevice: a device by MAC address; only the simulated uroflowmeter's address can be connected. */
package com.polidea.rxandroidble2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import io.reactivex.Observable;

public class RxBleDevice {
    private final String macAddress;

    RxBleDevice(String macAddress) {
        this.macAddress = macAddress;
    }

    /** the platform device, named as UroflowmeterSimulator.name says when it is the simulated one */
    public BluetoothDevice getBluetoothDevice() {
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

    /** emits the connection, which lasts until the subscription is disposed or the device drops it */
    public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout timeout) {
        return Observable.create(emitter -> {
            // autoConnect and timeout are ignored; a wrong address or failConnect fails at once
            // rather than waiting or timing out.
            RxBleConnection connection = UroflowmeterSimulator.connect(macAddress, emitter);
            emitter.setCancellable(() -> UroflowmeterSimulator.release(connection));
            emitter.onNext(connection);
        });
    }
}
