/*
 * Builds UroflowmeterAnalyse values from a received byte packet and derives display values from
 * their data array. toUroflowmeterDataOrNull reads an eight-byte header (timestamp in seconds,
 * average speed and max speed) and passes the remaining bytes to toBLEData, which turns each valid
 * three-byte group into one int of the data array. getChartData samples that array every ten
 * values and converts it into per-step increases. getPeeStartTime and getPeeDuration then find
 * where those increases begin and end, and the date helpers format timestamps the same way as the
 * UrineAnalyze helpers.
 */
package domain.models.entities;

import android.content.Context;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.etta.R;

public final class UroflowmeterAnalyseKt {
    public static final String analyseDate(UroflowmeterAnalyse analyse, Context context) {
        Intrinsics.checkParameterIsNotNull(analyse, "receiver$0");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String dateFormat = context.getString(R.string.analyse_date_format);
        // The formatted date is wrapped in the analyse_date resource text, while dbInsertionDate
        // below returns only the formatted date.
        String analyseDate = context.getString(R.string.analyse_date, new Object[]{new SimpleDateFormat(dateFormat, new Locale("ru", "RU")).format(Long.valueOf(analyse.getAnalyseDateInMillis()))});
        Intrinsics.checkExpressionValueIsNotNull(analyseDate, "context.getString(R.stri\u2026nalyse_date, analyseDate)");
        return analyseDate;
    }

    public static final String dbInsertionDate(UroflowmeterAnalyse analyse, Context context) {
        Intrinsics.checkParameterIsNotNull(analyse, "receiver$0");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String dateFormat = context.getString(R.string.analyse_date_format);
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, new Locale("ru", "RU"));
        return dateFormatter.format(Long.valueOf(analyse.getDbInsertionDateInMillis()));
    }

    /**
     * Returns one past the last index whose value differs from the final value, or null for an
     * empty list or one where every value equals the last. Example: [0, 2, 3, 0, 0] reversed is
     * [0, 0, 3, 2, 0]; the first differing entry has reversed index 2, so the result is 5 - 2 = 3,
     * the position just after the 3.
     */
    private static final Integer findEndPeeTime(List<Float> values) {
        Float lastValue = CollectionsKt.lastOrNull(values);
        Iterator iterator = CollectionsKt.withIndex(CollectionsKt.reversed((Iterable) values)).iterator();
        Object found;
        // walks from the end and stops at the first value that differs from the reference value
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (Intrinsics.areEqual(((Number) ((IndexedValue) found).getValue()).floatValue(), lastValue));
        IndexedValue indexed = (IndexedValue) found;
        // Subtracting the reversed index from the size maps back to the original index plus one,
        // so the end position is exclusive.
        return indexed != null ? Integer.valueOf(values.size() - indexed.getIndex()) : null;
    }

    /**
     * Returns the index of the first value that differs from the list minimum, or null when the
     * list is empty or all values are equal. Example: [0, 2, 3, 0, 0] has minimum 0, so the result
     * is 1.
     */
    private static final Integer findStartPeeTime(List<Float> values) {
        Float minValue = CollectionsKt.minOrNull(values);
        Iterator iterator = CollectionsKt.withIndex(values).iterator();
        Object found;
        // stops at the first value that differs from the reference value
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (Intrinsics.areEqual(((Number) ((IndexedValue) found).getValue()).floatValue(), minValue));
        IndexedValue indexed = (IndexedValue) found;
        return indexed != null ? Integer.valueOf(indexed.getIndex()) : null;
    }

    /**
     * The seconds come from four unsigned bytes, so they are at most 4294967295, and the
     * millisecond value stays well inside the long range.
     */
    private static final long fromSecondsToMillis(long seconds) {
        return TimeUnit.SECONDS.toMillis(seconds);
    }

    /**
     * Each stored int is widened to float before sampling; the list is rebuilt on every call, and
     * both getPeeStartTime and getPeeDuration call this again.
     */
    public static final List<Float> getChartData(UroflowmeterAnalyse analyse) {
        Intrinsics.checkParameterIsNotNull(analyse, "receiver$0");
        Iterable data = ArraysKt.asIterable(analyse.getData());
        ArrayList<Float> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
        for (Number number : (Iterable<Number>) data) {
            values.add((float) number.intValue());
        }
        return UroflowmeterAnalyseKt.toChartData(values);
    }

    public static final int getCommonVolume(UroflowmeterAnalyse analyse) {
        Intrinsics.checkParameterIsNotNull(analyse, "receiver$0");
        // An empty array gives 0 without calling ArraysKt.last.
        return analyse.getData().length == 0 ? 0 : ArraysKt.last(analyse.getData());
    }

    /**
     * Gives the duration in chart points as the exclusive end minus the start. For chart [0, 2, 3,
     * 0, 0] that is 3 - 1 = 2, and a flat or empty chart gives 0 - 0 = 0.
     */
    public static final int getPeeDuration(UroflowmeterAnalyse analyse) {
        int end;
        Intrinsics.checkParameterIsNotNull(analyse, "receiver$0");
        Integer endTime = UroflowmeterAnalyseKt.findEndPeeTime(UroflowmeterAnalyseKt.getChartData(analyse));
        if (endTime != null) {
            end = endTime;
        } else {
            end = 0;
        }
        return end - UroflowmeterAnalyseKt.getPeeStartTime(analyse);
    }

    /**
     * An empty or flat chart yields null from the search, which becomes 0, the same value as a
     * flow that starts at the first point.
     */
    public static final int getPeeStartTime(UroflowmeterAnalyse analyse) {
        Intrinsics.checkParameterIsNotNull(analyse, "receiver$0");
        Integer startTime = UroflowmeterAnalyseKt.findStartPeeTime(UroflowmeterAnalyseKt.getChartData(analyse));
        if (startTime == null) return 0;
        return startTime;
    }

    // groups of three bytes: two value bytes and a checksum byte; invalid groups are dropped
    private static final int[] toBLEData(List<Byte> list) {
        // The filters run in order: ThreeByteGroupFilter keeps only three-byte groups, then
        // ChecksumGroupFilter checks the checksum, then GroupValueReader builds the value. The last
        // two read indexes 0 to 2, so ThreeByteGroupFilter must come first or a short trailing
        // group would throw.
        return CollectionsKt.toIntArray((Collection) SequencesKt.toList(SequencesKt.map(SequencesKt.filter(SequencesKt.filter(SequencesKt.chunked(CollectionsKt.asSequence((Iterable) CollectionsKt.toList((Iterable) list)), 3),
                ThreeByteGroupFilter.INSTANCE), ChecksumGroupFilter.INSTANCE),
                GroupValueReader.INSTANCE)));
    }

    // takes every tenth value and turns it into non-negative increments between neighbours
    private static final List<Float> toChartData(List<Float> values) {
        List<Float> chartData = new ArrayList<>();
        if (!values.isEmpty()) {
            // Example: 25 values give the sample indices 0, 10 and 20. If those hold 0, 40 and 30,
            // the increments are 40 and max(-10, 0) = 0, and the trailing zero makes [40, 0, 0].
            Iterable sampleIndices = RangesKt.step(RangesKt.until(0, values.size()), 10);
            Collection sampled = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sampleIndices, 10));
            Iterator iterator = sampleIndices.iterator();
            while (iterator.hasNext()) {
                sampled.add(((Number) values.get(((IntIterator) iterator).nextInt())).floatValue());
            }
            List samples = CollectionsKt.toList(sampled);
            // Zipping with the list shifted by one pairs each sample with the next, so n samples
            // give n - 1 pairs; the zero appended below restores one point per sample.
            Iterable pairs = CollectionsKt.zip((Iterable) samples, (Iterable) CollectionsKt.drop(samples, 1));
            Collection differences = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
            for (Pair pair : (Iterable<Pair>) pairs) {
                float first = ((Number) pair.getFirst()).floatValue();
                float second = ((Number) pair.getSecond()).floatValue();
                // Drops are clamped to 0, so no chart point is negative and the minimum of a
                // non-empty chart is 0.
                differences.add(Math.max(second - first, 0.0f));
            }
            chartData.addAll(CollectionsKt.toList(differences));
            // Because a non-empty chart always ends with 0, the reference value in findEndPeeTime
            // is 0, just like the minimum in findStartPeeTime. An empty input returns an empty
            // list without this zero.
            chartData.add(Float.valueOf(0.0f));
        }
        return chartData;
    }

    static final int toUnsignedByte(byte value) {
        // Masks off sign extension, so byte -1 becomes 255 instead of -1.
        return value & 255;
    }

    /**
     * Reads bytes big-endian, shifting the earlier bytes up by 8 bits at each step. Example: [0,
     * 0, 1, 0] gives 256; with more than eight bytes, the first ones would be shifted out of the
     * long.
     */
    private static final long toLong(byte[] bytes) {
        long ret = 0L;
        int n = bytes.length;
        for (int i = 0; i < n; ++i) {
            ret = ret << 8 | (long) UroflowmeterAnalyseKt.toUnsignedByte(bytes[i]);
        }
        return ret;
    }

    public static final UroflowmeterAnalyse toUroflowmeterDataOrNull(byte[] bytes) {
        Intrinsics.checkParameterIsNotNull(bytes, "receiver$0");
        // The header needs eight bytes, and a packet of exactly eight bytes produces an empty data
        // array.
        if (bytes.length < 8) {
            return null;
        }
        // A freshly parsed analysis starts out not deleted and with no see date.
        boolean isDeleted = false;
        // IntRange(0, 3) is inclusive, so bytes 0 to 3 form the seconds value; [0, 0, 1, 0] means
        // 256 s, stored as 256000 ms.
        long analyseDateInMillis = UroflowmeterAnalyseKt.fromSecondsToMillis(UroflowmeterAnalyseKt.toLong(ArraysKt.sliceArray(bytes, new IntRange(0, 3))));
        // The insertion time comes from the local clock at parse time, not from the packet.
        long dbInsertionDateInMillis = System.currentTimeMillis();
        Long seeDateInMillis = null;
        // Header fields pass their bytes in order (4 then 5, 6 then 7). GroupValueReader passes
        // its pair in reverse order to the same helper.
        int averageSpeed = g.d_2.a(bytes[4], bytes[5]);
        int maxSpeed = g.d_2.a(bytes[6], bytes[7]);
        // Everything after the header goes to toBLEData, and groups that fail its checks are left
        // out instead of failing the whole parse.
        int[] data = UroflowmeterAnalyseKt.toBLEData(ArraysKt.drop(bytes, 8));
        return new UroflowmeterAnalyse(isDeleted, analyseDateInMillis, dbInsertionDateInMillis, seeDateInMillis, averageSpeed, maxSpeed, data);
    }
}
