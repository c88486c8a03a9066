/*
 * Talks to the urine analyzer over a classic Bluetooth socket with blocking write-then-read
 * exchanges, wrapped in RxJava types. downloadAllData and deleteAllData defer the work to
 * SyncAndLoadTask and DeleteAllDataTask, which call back through the static wrappers here. One
 * static packet parser is shared by all calls and replaced at the start of each download.
 */
package device.bluetooth;

import android.bluetooth.BluetoothSocket;

import app.urine.UrineAnalyserPacketParser;
import app.bluetooth.UrineAnalyserSource;

import core.errors.DeviceDataException;

import domain.models.responses.UrineAnalyserStruct;
import domain.models.values.UrineAnalyzerCommands;

import io.reactivex.Single;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import io.reactivex.Completable;

public final class UrineAnalyzerClient {
    public static final UrineAnalyzerClient INSTANCE = new UrineAnalyzerClient();

    /**
     * The parser for the current download. resetPacketManager replaces it rather than clearing it,
     * and synchronizeTime and readAllData receive it through getPacketManager.
     */
    private static UrineAnalyserSource packetManager = new UrineAnalyserPacketParser();

    private UrineAnalyzerClient() {}

    public final Single<List<UrineAnalyserStruct>> downloadAllData(BluetoothSocket socket) {
        // Nothing touches the socket until subscription, and each subscription runs a full sync
        // and read on the subscribing thread.
        return Single.fromCallable(new SyncAndLoadTask(socket));
    }

    public final Completable deleteAllData(BluetoothSocket socket) {
        return Completable.fromCallable(new DeleteAllDataTask(socket));
    }

    /**
     * Синхронизация времени - отправка команды прибору по BT
     */
    private final void synchronizeTime(BluetoothSocket socket, UrineAnalyserSource packetManager) throws IOException {
        byte[] command = UrineAnalyzerCommands.INSTANCE.synchronizeTime();
        byte[] bytes = sendCommand(socket, command);
        // The time-sync reply goes through the same parser before the data request, so whatever
        // state it leaves carries into readAllData.
        packetManager.parseBuffer(bytes, bytes.length);
    }

    /**
     * These static entry points take the instance and call its private methods for the task
     * classes.
     */
    public static final void synchronizeTime(UrineAnalyzerClient client, BluetoothSocket socket, UrineAnalyserSource packetManager) throws IOException {
        client.synchronizeTime(socket, packetManager);
    }

    /**
     * Считывание данных анализаторов мочи
     */
    private final List<UrineAnalyserStruct> readAllData(BluetoothSocket socket, UrineAnalyserSource packetManager) throws DeviceDataException, IOException {
        byte[] data = sendCommand(socket, UrineAnalyzerCommands.INSTANCE.requestAllData());

        // The loop stops if a read returns an empty array; the method then returns null.
        while (data.length != 0) {
            byte code = packetManager.parseBuffer(data, data.length);
            // Код 5 завершает передачу, код 8 означает ошибку.
            if (code == 5) {
                return packetManager.getResponse().getStructs();
            }
            if (code == 8) {
                throw new DeviceDataException();
            }

            // For any code other than 5 or 8, the next chunk is read and only that chunk is passed
            // to the parser.
            data = readResponse(socket);
        }

        return null;
    }

    public static final List readAllData(UrineAnalyzerClient client, BluetoothSocket socket, UrineAnalyserSource packetManager) throws DeviceDataException, IOException {
        return client.readAllData(socket, packetManager);
    }

    /**
     * Запись данных в сокет
     */
    private final void writeCommand(BluetoothSocket socket, byte[] command) throws IOException {
        OutputStream outputStream = socket.getOutputStream();
        outputStream.write(command);
    }

    private final byte[] readResponse(BluetoothSocket socket) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4096);
        // One read returns whatever is available, up to 4096 bytes, so a reply can arrive in
        // pieces. readAllData loops for that reason.
        int k = socket.getInputStream().read(buffer.array());
        byte[] responseBuffer = new byte[k];
        // The array was filled directly, so the buffer's position is still 0. get copies the first
        // k bytes.
        buffer.get(responseBuffer, 0, k);
        return responseBuffer;
    }

    /**
     * Текущий обработчик посылок
     */
    public static final UrineAnalyserSource getPacketManager(UrineAnalyzerClient client) {
        // Ignores client and returns the static field, so callers see the parser that
        // resetPacketManager last installed.
        return packetManager;
    }

    private final void resetPacketManager() {
        packetManager = new UrineAnalyserPacketParser();
    }

    public static final void resetPacketManager(UrineAnalyzerClient client) {
        client.resetPacketManager();
    }

    /**
     * Запись команды в сокет с последующим чтением ответа.
     */
    private final byte[] sendCommand(BluetoothSocket socket, byte[] command) throws IOException {
        // The reply is only the bytes of the first read after the write.
        writeCommand(socket, command);
        return readResponse(socket);
    }

    public static final byte[] sendCommand(UrineAnalyzerClient client, BluetoothSocket socket, byte[] command) throws IOException {
        return client.sendCommand(socket, command);
    }
}
