/*
 * Wraps the delete-all command for Completable.fromCallable in UrineAnalyzerClient.deleteAllData;
 * the call writes the command, blocks for one socket read and returns the raw reply, which the
 * Completable discards.
 */
package device.bluetooth;

import android.bluetooth.BluetoothSocket;

import domain.models.values.UrineAnalyzerCommands;

import java.io.IOException;
import java.util.concurrent.Callable;

final class DeleteAllDataTask<V> implements Callable<Object> {
    final BluetoothSocket socket;

    @Override
    public final byte[] call() throws IOException {
        return UrineAnalyzerClient.sendCommand(UrineAnalyzerClient.INSTANCE, socket, UrineAnalyzerCommands.INSTANCE.deleteAllData());
    }

    DeleteAllDataTask(BluetoothSocket bluetoothSocket) {
        this.socket = bluetoothSocket;
    }
}
