/*
 * Builds urine analyzer commands: each public method fills a fixed byte array and passes it
 * through pack, which writes the check byte. synchronizeTime also embeds the current local time.
 */
package domain.models.values;

import java.util.Calendar;

public final class UrineAnalyzerCommands {
    public static final UrineAnalyzerCommands INSTANCE = new UrineAnalyzerCommands();

    private UrineAnalyzerCommands() {
    }

    // Sums the bytes after the two header bytes into the last byte of the packet.
    private final byte[] pack(byte[] bytes) {
        byte crc = 0;
        int last = bytes.length - 1;

        for(int i = 2; i < last; ++i) {
            // Byte addition wraps past 127, so the check byte is the sum modulo 256; for
            // requestAllData, 4+0+4+5 gives 13.
            crc = (byte)(crc + bytes[i]);
        }

        bytes[last] = crc;
        return bytes;
    }

    private final int getYearAfter2000(Calendar calendar) {
        return calendar.get(Calendar.YEAR) - 2000;
    }

    private final int getNextMonth(Calendar calendar) {
        // Calendar.MONTH counts from zero, so January becomes 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public final byte[] synchronizeTime() {
        Calendar calendar = Calendar.getInstance();
        // The last element is a zero placeholder that pack overwrites with the check byte.
        byte[] command = new byte[]{-109, -114, 9, 0, 9, 2, (byte)this.getYearAfter2000(calendar), (byte)this.getNextMonth(calendar), (byte)calendar.get(Calendar.DAY_OF_MONTH), (byte)calendar.get(Calendar.HOUR_OF_DAY), (byte)calendar.get(Calendar.MINUTE), 0};
        return this.pack(command);
    }

    public final byte[] requestAllData() {
        byte[] command = new byte[]{-109, -114, 4, 0, 4, 5, 0};
        return this.pack(command);
    }

    public final byte[] deleteAllData() {
        byte[] command = new byte[]{-109, -114, 4, 0, 4, 6, 0};
        return this.pack(command);
    }

}
