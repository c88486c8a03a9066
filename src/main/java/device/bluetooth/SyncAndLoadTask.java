/*
 * Runs one urine analyzer download for Single.fromCallable: it installs a fresh packet parser,
 * syncs the device time, then reads all records over the same socket.
 */
package device.bluetooth;

import android.bluetooth.BluetoothSocket;

import core.errors.DeviceDataException;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

final class SyncAndLoadTask implements Callable {

    final BluetoothSocket socket;

    @Override
    public final List call() throws DeviceDataException, IOException {
        // The parser is replaced first, so the static packetManager starts empty. Both later calls
        // fetch that same instance through getPacketManager.
        UrineAnalyzerClient.resetPacketManager(UrineAnalyzerClient.INSTANCE);
        UrineAnalyzerClient urineAnalyzerClient = UrineAnalyzerClient.INSTANCE;
        // Синхронизация времени с прибором.
        UrineAnalyzerClient.synchronizeTime(urineAnalyzerClient, socket, UrineAnalyzerClient.getPacketManager(urineAnalyzerClient));
        // readAllData can return null if a read yields no bytes before a terminating code;
        // Single.fromCallable turns a null into an error.
        return UrineAnalyzerClient.readAllData(urineAnalyzerClient, socket, UrineAnalyzerClient.getPacketManager(urineAnalyzerClient));
    }

    SyncAndLoadTask(BluetoothSocket bluetoothSocket) {
        this.socket = bluetoothSocket;
    }
}
