/*
 * Checks toUroflowmeterDataOrNull, which builds an analysis from an 8-byte header and three-byte
 * value groups. It also checks the chart functions derived from the values: chart points, common
 * volume, start time and duration, including the one-sample and empty cases.
 */
package domain.models.entities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

/** One uroflowmeter measurement from its bytes, and the chart figures computed from its flow values. */
public class UroflowmeterAnalyseKtTest {

    /**
     * Takes ints so hex literals above 127 can be written directly; the cast stores them as signed
     * bytes.
     */
    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    private static UroflowmeterAnalyse analyse(int... data) {
        // The chart functions use only the flow values, so every other field is zero, false or
        // null.
        return new UroflowmeterAnalyse(false, 0L, 0L, null, 0, 0, data);
    }

    @Test
    public void measurementFromBytes() {
        // Seven bytes, one short of the header, give null.
        assertNull(UroflowmeterAnalyseKt.toUroflowmeterDataOrNull(bytes(0, 0, 0, 1, 0, 2, 0)));
        // unsigned seconds, big-endian speeds, no values
        UroflowmeterAnalyse header = UroflowmeterAnalyseKt.toUroflowmeterDataOrNull(bytes(0xF0, 0, 0, 0, 0x01, 0x02, 0xFF, 0x10));
        // 0xF0000000 is 4026531840 seconds, read unsigned and multiplied by 1000; a signed read
        // would give a negative date.
        assertEquals(4026531840000L, header.getAnalyseDateInMillis());
        // 0x0102 is 258 and 0xFF10 is 65296.
        assertEquals(258, header.getAverageSpeed());
        assertEquals(65296, header.getMaxSpeed());
        assertEquals(0, header.getData().length);
        // values are [low, high, low+high]: a bad checksum, a sum above 255 and a short tail are dropped
        UroflowmeterAnalyse values = UroflowmeterAnalyseKt.toUroflowmeterDataOrNull(bytes(0, 0, 0, 60, 0, 1, 0, 2,
                0x2C, 0x01, 0x2D, 0x05, 0x00, 0x06, 0x00, 0x00, 0x00, 0xFF, 0x01, 0x00, 0x09, 0x00));
        assertEquals(60000L, values.getAnalyseDateInMillis());
        // 0x2C + 0x01 * 256 = 300, with checksum 0x2D = 44 + 1. Then 05 00 06 fails its checksum,
        // 00 00 00 gives 0, FF 01 00 sums to 256 and is dropped, and 09 00 is a short tail.
        assertArrayEquals(new int[] {300, 0}, values.getData());
    }

    @Test
    public void chartFigures() {
        // every tenth value is sampled: 5, 3, 8; rises only, then a trailing 0
        int[] data = new int[21];
        Arrays.fill(data, 100);
        data[0] = 5;
        data[10] = 3;
        data[20] = 8;
        UroflowmeterAnalyse analyse = analyse(data);
        // Falls clamp to 0: 3 − 5 becomes 0, 8 − 3 gives 5, and the trailing 0 ends the list.
        assertEquals(Arrays.asList(0f, 5f, 0f), UroflowmeterAnalyseKt.getChartData(analyse));
        // 8 is both the last and the highest sample.
        assertEquals(8, UroflowmeterAnalyseKt.getCommonVolume(analyse));
        // start: first point off the minimum; end: counted from the back to the first point off the trailing 0
        assertEquals(1, UroflowmeterAnalyseKt.getPeeStartTime(analyse));
        assertEquals(1, UroflowmeterAnalyseKt.getPeeDuration(analyse));

        int[] longer = new int[51];
        int[] samples = {10, 10, 14, 20, 26, 26};
        for (int k = 0; k < samples.length; k++) {
            longer[10 * k] = samples[k];
        }
        analyse = analyse(longer);
        // The rises between 10, 10, 14, 20, 26 and 26 are 0, 4, 6, 6 and 0, followed by the
        // trailing 0.
        assertEquals(Arrays.asList(0f, 4f, 6f, 6f, 0f, 0f), UroflowmeterAnalyseKt.getChartData(analyse));
        assertEquals(26, UroflowmeterAnalyseKt.getCommonVolume(analyse));
        assertEquals(1, UroflowmeterAnalyseKt.getPeeStartTime(analyse));
        // The rise runs from point 1 to point 3 inclusive, which the duration counts as 3 seconds.
        assertEquals(3, UroflowmeterAnalyseKt.getPeeDuration(analyse));

        // one sample or none: every figure is 0
        analyse = analyse(7, 9);
        // Of two values only index 0 is sampled, so the chart holds just the trailing 0.
        assertEquals(Arrays.asList(0f), UroflowmeterAnalyseKt.getChartData(analyse));
        assertEquals(0, UroflowmeterAnalyseKt.getPeeStartTime(analyse));
        assertEquals(0, UroflowmeterAnalyseKt.getPeeDuration(analyse));
        analyse = analyse();
        assertEquals(0, UroflowmeterAnalyseKt.getChartData(analyse).size());
        assertEquals(0, UroflowmeterAnalyseKt.getCommonVolume(analyse));
        assertEquals(0, UroflowmeterAnalyseKt.getPeeDuration(analyse));
    }
}
