/* Stand-in device: the classic-Bluetooth urine analyser, played on a Robolectric socket's streams; it holds only the records a run or test gives it. */
package ru.etta.devices;

import android.bluetooth.BluetoothSocket;

import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * Answers the commands of UrineAnalyzerCommands by the code at byte 5 of each packet: 2 sets the
 * clock (the reply echoes it), 5 sends every record as code-5 chunks of 14-byte records (code 8
 * when it holds none), 6 clears its memory. A bad checksum or an unknown code gets code 8.
 */
public final class UrineAnalyserSimulator {
    static final byte HEADER_0 = -109;
    static final byte HEADER_1 = -114;
    static final int CODE_SYNC = 2;
    static final int CODE_RECORDS = 5;
    static final int CODE_DELETE = 6;
    static final int CODE_ERROR = 8;

    private static final Map<String, UrineAnalyserSimulator> DEVICES = new ConcurrentHashMap<>();

    /** the address the phone sees it under */
    public final String address;
    /** the most records one code-5 chunk carries */
    public int recordsPerChunk = 10;
    /** a command code on which the device drops the link instead of answering (as out of range); -1 never */
    public volatile int dropLinkOn = -1;
    /** a command code the device leaves unanswered; -1 never */
    public volatile int silentOn = -1;
    /** the memory: encoded 14-byte records, in the order they were measured */
    private final List<byte[]> memory = new ArrayList<>();
    private int nextId = 1;
    /** the clock as the last time sync set it: year after 2000, month, day, hour, minute */
    private byte[] clock;
    private final List<Integer> commandsReceived = new ArrayList<>();

    public UrineAnalyserSimulator(String address) {
        this.address = address;
    }

    /** Switches the device on at its address: sockets opened to it from now on reach it. */
    public UrineAnalyserSimulator switchOn() {
        DEVICES.put(address, this);
        return this;
    }

    public void switchOff() {
        DEVICES.remove(address);
    }

    static void switchAllOff() {
        DEVICES.clear();
    }

    /**
     * One measurement kept in memory. values: the 11 test results in the order of the item bits,
     * from 0x400 down to 0x1 (urobilinogen, blood, bilirubin, ketones, glucose, protein, pH,
     * nitrites, leukocytes, density, ascorbic acid), each a 3-bit code; a negative value is a
     * test not made.
     */
    public synchronized void addRecord(int user, int year, int month, int day, int hour, int minute, int second, int... values) {
        if (values.length != 11) {
            throw new IllegalArgumentException("11 values expected");
        }
        memory.add(encode(nextId++, user, year, month, day, hour, minute, second, values));
    }

    public synchronized int recordCount() {
        return memory.size();
    }

    public synchronized byte[] clock() {
        return clock;
    }

    /** the codes of the commands received so far, in order */
    public synchronized List<Integer> commandsReceived() {
        return new ArrayList<>(commandsReceived);
    }

    /**
     * Called by ShadowUrineAnalyserDevice for each socket the app creates: a device that is on
     * serves it, otherwise connecting fails as with a device out of reach.
     */
    static void socketCreated(String address, BluetoothSocket socket) throws IOException {
        UrineAnalyserSimulator device = DEVICES.get(address);
        ShadowBluetoothSocket shadow = shadowOf(socket);
        if (device == null) {
            shadow.setConnectException(new IOException("no device at " + address));
            socket.close();
            return;
        }
        device.serve(socket);
    }

    private void serve(final BluetoothSocket socket) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ShadowBluetoothSocket shadow = shadowOf(socket);
                try {
                    InputStream in = shadow.getOutputStreamSink();
                    OutputStream out = shadow.getInputStreamFeeder();
                    byte[] command;
                    while ((command = readCommand(in)) != null) {
                        if (command.length > 5 && command[5] == dropLinkOn) {
                            out.close();
                            return;
                        }
                        if (command.length > 5 && command[5] == silentOn) {
                            continue;
                        }
                        for (byte[] reply : answer(command)) {
                            waitUntilRead(socket);
                            out.write(reply);
                            out.flush();
                        }
                    }
                } catch (IOException | InterruptedException e) {
                    // the phone closed its side
                }
            }
        }, "urine-analyser-" + address);
        thread.setDaemon(true);
        thread.start();
    }

    /** Paces the packets as the radio link does: the next one goes when the phone has read the last. */
    private static void waitUntilRead(BluetoothSocket socket) throws IOException, InterruptedException {
        while (socket.getInputStream().available() > 0) {
            Thread.sleep(5);
        }
    }

    /** Reads one packet: the two header bytes, the length byte, then that many bytes. */
    private static byte[] readCommand(InputStream in) throws IOException {
        int b;
        do {
            b = in.read();
            if (b < 0) {
                return null;
            }
        } while ((byte) b != HEADER_0);
        int second = in.read();
        int length = in.read();
        if (second < 0 || length < 0) {
            return null;
        }
        byte[] packet = new byte[3 + length];
        packet[0] = HEADER_0;
        packet[1] = (byte) second;
        packet[2] = (byte) length;
        for (int i = 3; i < packet.length; i++) {
            int next = in.read();
            if (next < 0) {
                return null;
            }
            packet[i] = (byte) next;
        }
        return packet;
    }

    synchronized List<byte[]> answer(byte[] command) {
        List<byte[]> replies = new ArrayList<>();
        if (command.length < 7 || command[1] != HEADER_1 || command[command.length - 1] != checksum(command)) {
            replies.add(packet(CODE_ERROR, new byte[]{1}));
            return replies;
        }
        commandsReceived.add((int) command[5]);
        switch (command[5]) {
            case CODE_SYNC:
                clock = Arrays.copyOfRange(command, 6, command.length - 1);
                replies.add(packet(CODE_SYNC, clock));
                break;
            case CODE_RECORDS:
                if (memory.isEmpty()) {
                    replies.add(packet(CODE_ERROR, new byte[]{0}));
                    break;
                }
                int chunks = (memory.size() + recordsPerChunk - 1) / recordsPerChunk;
                for (int chunk = 0; chunk < chunks; chunk++) {
                    List<byte[]> records = memory.subList(chunk * recordsPerChunk, Math.min(memory.size(), (chunk + 1) * recordsPerChunk));
                    byte[] body = new byte[3 + records.size() * 14];
                    body[0] = (byte) chunks;
                    body[1] = (byte) chunk;
                    body[2] = (byte) records.size();
                    for (int i = 0; i < records.size(); i++) {
                        System.arraycopy(records.get(i), 0, body, 3 + i * 14, 14);
                    }
                    replies.add(packet(CODE_RECORDS, body));
                }
                break;
            case CODE_DELETE:
                memory.clear();
                replies.add(packet(CODE_DELETE, new byte[0]));
                break;
            default:
                replies.add(packet(CODE_ERROR, new byte[]{2}));
        }
        return replies;
    }

    /** header -109 -114, the length after the first three bytes (twice), the code, the body, the checksum */
    static byte[] packet(int code, byte[] body) {
        byte[] packet = new byte[7 + body.length];
        packet[0] = HEADER_0;
        packet[1] = HEADER_1;
        packet[2] = (byte) (packet.length - 3);
        packet[3] = 0;
        packet[4] = (byte) (packet.length - 3);
        packet[5] = (byte) code;
        System.arraycopy(body, 0, packet, 6, body.length);
        packet[packet.length - 1] = checksum(packet);
        return packet;
    }

    /** the sum of the bytes after the header, as UrineAnalyzerCommands packs them */
    static byte checksum(byte[] packet) {
        byte sum = 0;
        for (int i = 2; i < packet.length - 1; i++) {
            sum += packet[i];
        }
        return sum;
    }

    /** The 14-byte record in the bit layout the phone's parser reads. */
    static byte[] encode(int id, int user, int year, int month, int day, int hour, int minute, int second, int[] values) {
        int item = 0;
        int[] v = new int[11];
        for (int i = 0; i < 11; i++) {
            if (values[i] >= 0) {
                item |= 0x400 >> i;
                v[i] = values[i] & 7;
            }
        }
        int n = (id - 1) & 0x3ff;
        byte[] r = new byte[14];
        r[0] = (byte) n;
        r[1] = (byte) ((n >> 8) | (user & 0x1f) << 2);
        r[2] = (byte) ((year & 0x7f) | (month & 1) << 7);
        r[3] = (byte) ((month >> 1 & 7) | (day & 0x1f) << 3);
        r[4] = (byte) ((hour & 0x1f) | (minute & 7) << 5);
        r[5] = (byte) (minute >> 3 & 7);
        r[6] = (byte) (second & 0x7f);
        r[8] = (byte) item;
        r[9] = (byte) ((item >> 8) | v[0] << 3);
        r[10] = (byte) (v[1] | v[2] << 3 | (v[3] & 3) << 6);
        r[11] = (byte) ((v[3] >> 2) | v[4] << 1 | v[5] << 4);
        r[12] = (byte) (v[6] | v[7] << 3 | (v[8] & 3) << 6);
        r[13] = (byte) ((v[8] >> 2) | v[9] << 1 | v[10] << 4);
        return r;
    }
}
