package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import h.a.k_2;
import h.a.n_2;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Holds the target device and service UUID that ConnectEmitter reads.
 */
class ConnectCallable implements Callable<n_2<? extends BluetoothSocket>> {
    final BluetoothDevice device;
    final UUID uuid;

    ConnectCallable(BluetoothHelper bluetoothHelper, BluetoothDevice device, UUID uuid) {
        this.device = device;
        this.uuid = uuid;
    }

    @Override
    public n_2<? extends BluetoothSocket> call() throws Exception {
        // Each call builds a new ConnectEmitter, so every invocation opens its own socket.
        return k_2.a(new ConnectEmitter(this));
    }
}
