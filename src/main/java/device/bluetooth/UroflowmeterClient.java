/*
 * Drives the uroflowmeter over BLE through RxAndroidBle: commands are written to one
 * characteristic and replies arrive as notifications on another. For loads, receiveAnalyses starts
 * a listener: DataReceiver gathers packets into a shared buffer, and FrameParser, posted on the
 * static Handler, extracts frames and reports them through a PublishSubject. Deletes write a
 * command, then read a short acknowledgement through enableNotifications, ResponseAccumulator and
 * PayloadComparer.
 */
package device.bluetooth;

import android.os.Handler;
import com.polidea.rxandroidble2.RxBleConnection;

import domain.models.entities.UroflowmeterAnalyse;
import domain.models.values.UroflowmeterCommands;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class UroflowmeterClient {
    public static final UroflowmeterClient INSTANCE = new UroflowmeterClient();

    private UroflowmeterClient() {}

    public final Single<List<UroflowmeterAnalyse>> loadAllData(RxBleConnection connection) {
        // receiveAnalyses runs while the chain is built, so the notification listener is
        // subscribed before the command is written. After the write completes, only the subject's
        // result is awaited. If no packet ever arrives, the parse timer is never posted and the
        // Single does not signal.
        return Completable.fromSingle(writeCommand(connection, UroflowmeterCommands.LOAD_ALL_DATA.getValue())).andThen(receiveAnalyses(connection));
    }

    public final Single<UroflowmeterAnalyse> loadLastData(RxBleConnection connection) {
        // Метка времени в секундах: 4 байта, старший байт первым.
        long stamp = System.currentTimeMillis() / 1000L;
        Iterable range = RangesKt.until(3, 7);
        Collection<Byte> stampBytes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            // The shift is (6 - i) * 8 because << binds looser than -, giving 24, 16, 8, 0 for i =
            // 3..6. Stamp 0x12345678 becomes bytes 12 34 56 78.
            stampBytes.add((byte) (int) (stamp >> (7 - ((IntIterator) iterator).nextInt() - 1 << 3)));
        }
        byte[] bytes = CollectionsKt.toByteArray(stampBytes);

        return Completable.fromSingle(writeCommand(connection, ArraysKt.plus(UroflowmeterCommands.LOAD_LAST_DATA.getValue(), bytes)))
                .andThen(receiveAnalyses(connection))
                .map(FirstAnalyseSelector.INSTANCE);
    }

    public final Single<Boolean> deleteLastData(RxBleConnection connection) {
        return writeCommand(connection, UroflowmeterCommands.DELETE_LAST_DATA.getValue())
                .flatMap(new DeleteLastDataStep(connection));
    }

    public final Single<Boolean> deleteAllData(RxBleConnection connection) {
        return writeCommand(connection, UroflowmeterCommands.DELETE_ALL_DATA.getValue())
                .flatMap(new DeleteAllDataStep(connection));
    }

    public final Completable startMeasure(RxBleConnection connection) {
        // Метка времени в секундах: 4 байта, старший байт первым.
        long stamp = System.currentTimeMillis() / 1000L;
        Iterable range = RangesKt.until(3, 7);
        Collection<Byte> stampBytes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            stampBytes.add((byte) (int) (stamp >> (7 - ((IntIterator) iterator).nextInt() - 1 << 3)));
        }
        byte[] bytes = CollectionsKt.toByteArray(stampBytes);

        // Sends the command bytes followed by the same four-byte timestamp that loadLastData
        // builds.
        return Completable.fromSingle(writeCommand(connection, ArraysKt.plus(UroflowmeterCommands.START_MEASURE.getValue(), bytes)));
    }

    public final Completable stopMeasure(RxBleConnection connection) {
        return Completable.fromSingle(writeCommand(connection, UroflowmeterCommands.STOP_MEASURE.getValue()));
    }

    private final Single<byte[]> writeCommand(RxBleConnection connection, byte[] command) {
        // The Single emits the bytes written; every caller here ignores them.
        return connection.writeCharacteristic(writeCharacteristicUuid, command);
    }

    private final Single<Boolean> enableNotifications(RxBleConnection connection) {
        // Each call gets a fresh buffer, so each delete compares only its own reply.
        ObjectRef collected = new ObjectRef<>();
        collected.element = new byte[0];

        // Ожидаемый ответ прибора — байты "SCES".
        return connection.setupNotification(notifyCharacteristicUuid)
                .flatMap(IdentityPassThrough.INSTANCE)
                .doOnNext(new ResponseAccumulator(collected))
                .filter(AlwaysTruePredicate.INSTANCE)
                .flatMap(new PayloadComparer(collected, new byte[]{83, 67, 69, 83}))
                .firstOrError();
    }

    public static final Single enableNotifications(UroflowmeterClient client, RxBleConnection connection) {
        return client.enableNotifications(connection);
    }

    private final Single<List<UroflowmeterAnalyse>> receiveAnalyses(RxBleConnection connection) {
        PublishSubject subject = PublishSubject.create();

        ObjectRef collected = new ObjectRef<>();
        collected.element = new byte[0];
        // One parser per request shares the buffer with DataReceiver. Packets are appended on an
        // io thread, while parsing runs on the Handler's looper.
        FrameParser timeout = new FrameParser("93ffffffff53", collected, subject);

        Disposable notifications = connection.setupNotification(notifyCharacteristicUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(IdentityPassThrough.INSTANCE)
                .subscribe(new DataReceiver(collected, timeout), ErrorLogger.INSTANCE);

        // The list is emitted only when FrameParser runs after a second without packets. The
        // listener ends with the request.
        return subject.singleOrError().doFinally(notifications::dispose);
    }

    public final Handler getHandler() {
        return handler;
    }

    // Начало кадра: 00 AA 00 A1, конец кадра: 00 AA 55 AA.
    private final IntRange findFrame(byte[] buffer) {
        int start = -1;
        int end = -1;
        // Scans each four-byte window. start takes the latest start marker and end the index just
        // past the latest end marker, and the method returns as soon as both are set. Start at 0
        // and end marker at 10 give 0..14.
        for (int i = 0; i <= buffer.length - 4; i++) {
            // The casts matter because Java bytes are signed: 170 compares as -86 and 161 as -95.
            if (buffer[i] == (byte) 0
                    && buffer[i + 1] == (byte) 170
                    && buffer[i + 2] == (byte) 0
                    && buffer[i + 3] == (byte) 161) {
                start = i;
            }

            if (buffer[i] == (byte) 0
                    && buffer[i + 1] == (byte) 170
                    && buffer[i + 2] == (byte) 85
                    && buffer[i + 3] == (byte) 170) {
                end = i + 4;
            }

            if (start != -1 && end != -1) {
                return new IntRange(start, end);
            }
        }

        // Returns null when either marker is missing, which ends FrameParser's loop.
        return null;
    }

    public static final IntRange findFrame(UroflowmeterClient client, byte[] buffer) {
        return client.findFrame(buffer);
    }

    /**
     * Commands are written to the ff01 characteristic; all replies are read as notifications from
     * ff02.
     */
    private static final UUID writeCharacteristicUuid = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final UUID notifyCharacteristicUuid = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    /**
     * Created at class initialization, so it binds to the looper of the thread that first uses
     * UroflowmeterClient. DataReceiver posts FrameParser to it.
     */
    private static final Handler handler = new Handler();
}
