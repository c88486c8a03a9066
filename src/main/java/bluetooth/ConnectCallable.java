/*
 * Deferred factory behind BluetoothHelper.connect: it holds the device and service UUID, and each
 * call wraps them in a new ConnectEmitter for Observable.create.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.UUID;
import java.util.concurrent.Callable;

class ConnectCallable implements Callable<ObservableSource<? extends BluetoothSocket>> {
    final BluetoothDevice device;
    final UUID uuid;

    ConnectCallable(BluetoothHelper bluetoothHelper, BluetoothDevice device, UUID uuid) {
        this.device = device;
        this.uuid = uuid;
    }

    @Override
    public ObservableSource<? extends BluetoothSocket> call() throws Exception {
        return Observable.create(new ConnectEmitter(this));
    }
}
