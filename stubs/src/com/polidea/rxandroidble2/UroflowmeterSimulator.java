/* Stand-in device: the one simulated BLE uroflowmeter that the RxAndroidBle stand-in client finds and connects to; it holds only what a run or test gives it. */
package com.polidea.rxandroidble2;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import domain.models.values.UroflowmeterCommands;
import io.reactivex.ObservableEmitter;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class UroflowmeterSimulator {
    public static final String DEFAULT_MAC = "00:11:22:33:44:55";
    /** BLE packets carry at most 20 bytes */
    static final int PACKET_SIZE = 20;
    static final byte[] FRAME_START = {0x00, (byte) 0xAA, 0x00, (byte) 0xA1};
    static final byte[] FRAME_END = {0x00, (byte) 0xAA, 0x55, (byte) 0xAA};
    static final byte[] MEMORY_EMPTY = {(byte) 0x93, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x53};
    static final byte[] DELETED = {'S', 'C', 'E', 'S'};
    static final long ANSWER_DELAY_MS = 50L;
    /** one thread, so answers keep the order of the writes */
    private static final ScheduledExecutorService ANSWERS = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "uroflowmeter-answers");
        thread.setDaemon(true);
        return thread;
    });

    /** the address the scan reports and the only one that connects */
    public static volatile String mac = DEFAULT_MAC;
    /** the name its BluetoothDevice reports (set on Robolectric's shadow); null until the run sets it */
    public static volatile String name;
    /** false: scans do not see it */
    public static volatile boolean visible = true;
    /** true: every connection attempt fails with BleDisconnectedException (BleDisconnectedException) */
    public static volatile boolean failConnect;

    private static final List<Measurement> memory = new ArrayList<>();
    private static Measurement flowProfile = new Measurement(0L, 0, 0, new int[0]);
    private static long recordingSince = -1L;
    private static RxBleConnection connection;

    private UroflowmeterSimulator() {
    }

    /** One measurement: start in seconds since 1970, speeds, and the flow values. */
    public static final class Measurement {
        public final long startSeconds;
        public final int averageSpeed;
        public final int maxSpeed;
        private final int[] values;

        public Measurement(long startSeconds, int averageSpeed, int maxSpeed, int[] values) {
            this.startSeconds = startSeconds;
            this.averageSpeed = averageSpeed;
            this.maxSpeed = maxSpeed;
            this.values = values.clone();
        }

        public int[] getValues() {
            return values.clone();
        }

        @Override
        public String toString() {
            return "Measurement(" + startSeconds + ", " + averageSpeed + ", " + maxSpeed + ", " + Arrays.toString(values) + ")";
        }
    }

    /** Forgets everything (memory, profile, switches, open connection). */
    public static synchronized void reset() {
        if (connection != null) {
            connection.close(true);
            connection = null;
        }
        mac = DEFAULT_MAC;
        name = null;
        visible = true;
        failConnect = false;
        memory.clear();
        flowProfile = new Measurement(0L, 0, 0, new int[0]);
        recordingSince = -1L;
    }

    public static synchronized void addMeasurement(long startSeconds, int averageSpeed, int maxSpeed, int... values) {
        memory.add(new Measurement(startSeconds, averageSpeed, maxSpeed, values));
    }

    /** What the next Start..Stop records. */
    public static synchronized void setFlowProfile(int averageSpeed, int maxSpeed, int... values) {
        flowProfile = new Measurement(0L, averageSpeed, maxSpeed, values);
    }

    /** The device memory, oldest first. */
    public static synchronized List<Measurement> storedMeasurements() {
        return Collections.unmodifiableList(new ArrayList<>(memory));
    }

    public static synchronized boolean isRecording() {
        return recordingSince >= 0L;
    }

    public static synchronized boolean isConnected() {
        return connection != null;
    }

    /** The device drops the open connection: it and its notifications fail with BleDisconnectedException. */
    public static synchronized void disconnect() {
        if (connection != null) {
            RxBleConnection dropped = connection;
            connection = null;
            dropped.close(true);
        }
    }

    static boolean isSimulated(String address) {
        return address != null && address.equalsIgnoreCase(mac);
    }

    static synchronized RxBleConnection connect(String address, ObservableEmitter<RxBleConnection> owner) {
        if (!isSimulated(address) || failConnect) {
            throw new BleDisconnectedException(address);
        }
        if (connection != null) {
            throw new BleAlreadyConnectedException(address);
        }
        connection = new RxBleConnection(address, owner);
        return connection;
    }

    static synchronized void release(RxBleConnection closed) {
        if (connection == closed) {
            connection = null;
        }
        closed.close(false);
    }

    /** A command written to ff01. Answers go out as notifications on ff02, on the main looper. */
    static synchronized void onWrite(RxBleConnection link, byte[] command) {
        if (isCommand(command, UroflowmeterCommands.START_MEASURE, 4)) {
            long stamp = 0L;
            for (int i = command.length - 4; i < command.length; i++) {
                stamp = stamp << 8 | (command[i] & 255);
            }
            recordingSince = stamp;
        } else if (isCommand(command, UroflowmeterCommands.STOP_MEASURE, 0)) {
            if (recordingSince >= 0L) {
                memory.add(new Measurement(recordingSince, flowProfile.averageSpeed, flowProfile.maxSpeed, flowProfile.values));
                recordingSince = -1L;
            }
        } else if (isCommand(command, UroflowmeterCommands.LOAD_ALL_DATA, 0)) {
            send(link, memory.isEmpty() ? MEMORY_EMPTY : frames(memory));
        } else if (isCommand(command, UroflowmeterCommands.LOAD_LAST_DATA, 4)) {
            send(link, memory.isEmpty() ? MEMORY_EMPTY : frames(memory.subList(memory.size() - 1, memory.size())));
        } else if (isCommand(command, UroflowmeterCommands.DELETE_ALL_DATA, 0)) {
            memory.clear();
            send(link, DELETED);
        } else if (isCommand(command, UroflowmeterCommands.DELETE_LAST_DATA, 0)) {
            if (!memory.isEmpty()) {
                memory.remove(memory.size() - 1);
            }
            send(link, DELETED);
        }
    }

    private static boolean isCommand(byte[] written, UroflowmeterCommands command, int extraBytes) {
        byte[] value = command.getValue();
        return written.length == value.length + extraBytes
                && Arrays.equals(Arrays.copyOf(written, value.length), value);
    }

    /** Frames 00 AA 00 A1 | seconds(4, big-endian) average(2) max(2) | [low, high, low+high] per value | 00 AA 55 AA */
    static byte[] frames(List<Measurement> measurements) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Measurement m : measurements) {
            out.write(FRAME_START, 0, 4);
            for (int shift = 24; shift >= 0; shift -= 8) {
                out.write((int) (m.startSeconds >> shift));
            }
            out.write(m.averageSpeed >> 8);
            out.write(m.averageSpeed);
            out.write(m.maxSpeed >> 8);
            out.write(m.maxSpeed);
            for (int value : m.values) {
                int low = value & 255;
                int high = value >> 8 & 255;
                out.write(low);
                out.write(high);
                out.write(low + high);
            }
            out.write(FRAME_END, 0, 4);
        }
        return out.toByteArray();
    }

    /** A device answers one BLE round trip after the write at the earliest: the packets go out after ANSWER_DELAY_MS of wall-clock time, in order. */
    private static void send(RxBleConnection link, byte[] answer) {
        // The delay runs on a real daemon thread, not on Robolectric's clock, so advancing the
        // paused clock brings no answers; a test waits real time, then idles the main looper.
        ANSWERS.schedule(() -> {
            for (int from = 0; from < answer.length; from += PACKET_SIZE) {
                byte[] packet = Arrays.copyOfRange(answer, from, Math.min(answer.length, from + PACKET_SIZE));
                // Packets are posted to the main looper, whereas RxAndroidBle delivers
                // notifications on its own background thread, so subscribers here observe them on
                // the main thread.
                post(() -> link.deliver(packet));
            }
        }, ANSWER_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** Robolectric's shadowed BluetoothDevice gets the name; a real device reports its own. */
    static void nameDevice(BluetoothDevice device) {
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, device);
            shadow.getClass().getMethod("setName", String.class).invoke(shadow, name);
        } catch (ReflectiveOperationException | RuntimeException notRobolectric) {
            // left as the platform reports it
        }
    }
}
