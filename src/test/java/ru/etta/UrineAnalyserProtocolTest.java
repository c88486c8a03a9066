/*
 * Tests the urine analyser's wire format and decoding. Replies are built with packet(): two header
 * bytes, a length byte repeated after a zero, a code, a body and a trailing checksum. The chunked
 * form prefixes each record with total, index and count. The parser is fed raw buffers and returns
 * 0 until a reply completes, then returns that reply's code and collects the decoded records. The
 * mapper then turns each code into a stored label and refuses codes with no label.
 */
package ru.etta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.urine.UrineAnalyserPacketParser;
import app.urine.mapping.UrineAnalyserMapper;
import domain.models.entities.UrineAnalyze;
import domain.models.responses.UrineAnalyserStruct;
import domain.models.values.UrineAnalyzerCommands;

/** The urine analyser's protocol: command bytes, reply parsing and the mapping to stored labels. */
@RunWith(RobolectricTestRunner.class)
public class UrineAnalyserProtocolTest {
    /** id 261, user 3, 15.03.2024 10:25:30, all 11 tests: URO 2 BLD 1 BIL 2 KET 3 GLU 5 PRO 4 pH 2 NIT 1 LEU 5 SG 3 VC 4 */
    static final int[] RECORD = {0x04, 0x0D, 0x98, 0x79, 0x2A, 0x03, 0x1E, 0, 0xFF, 0x17, 0xD1, 0x4A, 0x4A, 0x47};
    /** id 1, user 0, no test made */
    static final int[] UNTESTED = {0, 0, 0x18, 0x0A, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Test
    public void commandsArePackedLikeTheTimeSync() {
        // Both commands follow packet()'s layout with an empty body: length 7 − 3 = 4, then codes
        // 5 and 6, with checksums 4+0+4+5 = 13 and 4+0+4+6 = 14.
        assertArrayEquals(new byte[]{-109, -114, 4, 0, 4, 5, 13}, UrineAnalyzerCommands.INSTANCE.requestAllData());
        assertArrayEquals(new byte[]{-109, -114, 4, 0, 4, 6, 14}, UrineAnalyzerCommands.INSTANCE.deleteAllData());
        byte[] sync = UrineAnalyzerCommands.INSTANCE.synchronizeTime();
        // As in packet(), the length byte is the total length minus 3, and byte 5 is the code, 2
        // for time sync.
        assertEquals(sync.length - 3, sync[2]);
        assertEquals(2, sync[5]);
    }

    @Test
    public void recordsArriveInChunksAndDecodeBitByBit() {
        UrineAnalyserPacketParser parser = new UrineAnalyserPacketParser();
        // A time-sync reply and the first record chunk (total 2, index 0, count 1) arrive in one
        // buffer.
        byte[] syncAndFirstChunk = concat(packet(2, 24, 3, 15, 10, 25), packet(5, 2, 0, 1, RECORD));
        assertEquals("only the last chunk ends the read", 0, parser.parseBuffer(syncAndFirstChunk, syncAndFirstChunk.length));
        byte[] lastChunk = packet(5, 2, 1, 1, UNTESTED);
        // a packet may arrive over two reads
        assertEquals(0, parser.parseBuffer(lastChunk, 12));
        assertEquals(5, parser.parseBuffer(java.util.Arrays.copyOfRange(lastChunk, 12, lastChunk.length), lastChunk.length - 12));
        assertEquals(2, parser.getResponse().getStructs().size());

        UrineAnalyserStruct s = parser.getResponse().getStructs().get(0);
        Calendar date = Calendar.getInstance();
        // set keeps the current milliseconds, so both sides are compared in whole seconds in the
        // default time zone.
        date.set(2024, Calendar.MARCH, 15, 10, 25, 30);
        assertEquals(date.getTimeInMillis() / 1000, s.getAnalyzeDateTimestamp());
        // The item field is printed in hex; 7ff is eleven low bits set, one per test listed in
        // RECORD's comment.
        assertEquals("261 3 7ff 2 1 2 3 5 4 2 1 5 3 4", s.getId() + " " + s.getUser() + " " + Integer.toHexString(s.getItem()) + " " + s.getUrobilinogen()
                + " " + s.getBloodInUrine() + " " + s.getBilirubin() + " " + s.getKetoneBodies() + " " + s.getGlucose() + " " + s.getProtein()
                + " " + s.getUrinePh() + " " + s.getNitrites() + " " + s.getLeukocyte() + " " + s.getRelativeDensity() + " " + s.getAscorbicAcid());
        UrineAnalyserStruct none = parser.getResponse().getStructs().get(1);
        // Untested results decode as 9, the value the mapper refuses further down.
        assertEquals("1 9 9 9", none.getId() + " " + none.getUrobilinogen() + " " + none.getAscorbicAcidReal() + " " + none.getLeukocyte());

        byte[] error = packet(8, 0);
        // A single error reply is 8 bytes: length 5, code 8, body 0, checksum 5+0+5+8+0 = 18. The
        // parser returns its code at once.
        assertEquals(8, new UrineAnalyserPacketParser().parseBuffer(error, error.length));
    }

    @Test
    public void mapperLabelsEveryCodeItAcceptsAndRefusesUntestedValues() {
        UrineAnalyserMapper mapper = new UrineAnalyserMapper(RuntimeEnvironment.getApplication());
        // Each field is set to the highest code the mapper accepts, to prove every label array
        // reaches that index.
        UrineAnalyserStruct highest = new UrineAnalyserStruct();
        highest.setId(7);
        highest.setUser(5);
        highest.setAnalyzeDateTimestamp(1710498330L);
        highest.setUrobilinogen((byte) 3);
        highest.setBloodInUrine((byte) 4);
        highest.setBilirubin((byte) 3);
        highest.setKetoneBodies((byte) 3);
        highest.setGlucose((byte) 5);
        highest.setProtein((byte) 4);
        highest.setUrinePh((byte) 4);
        highest.setNitrites((byte) 1);
        highest.setLeukocyte((byte) 4);
        highest.setRelativeDensity((byte) 5);
        highest.setAscorbicAcid((byte) 4);
        UrineAnalyze a = mapper.convert(highest);
        assertEquals("7 F 1710498330000 +++ +++ +++ +++ ++++ +++ 9 Пол. +++ 1.030 +++", a.getAnalyseId() + " " + a.getUser() + " " + a.getAnalyseDateInMillis()
                + " " + a.getUrobilinogen() + " " + a.getBloodInUrine() + " " + a.getBilirubin() + " " + a.getKetoneBodies() + " " + a.getGlucose()
                + " " + a.getProtein() + " " + a.getUrinePh() + " " + a.getNitrites() + " " + a.getLeukocyte() + " " + a.getRelativeDensity()
                + " " + a.getAscorbicAcid());
        // A struct with every field left at its default gives the first labels.
        assertEquals("Норма Отр. 5 1.005", labelsOfZero(mapper));

        // Code 9 has no glucose label, so convert must throw instead of storing a made-up label.
        highest.setGlucose((byte) 9);
        try {
            mapper.convert(highest);
            fail("an untested value has no label");
        } catch (IllegalArgumentException expected) {
        }
    }

    private static String labelsOfZero(UrineAnalyserMapper mapper) {
        UrineAnalyze a = mapper.convert(new UrineAnalyserStruct());
        return a.getUrobilinogen() + " " + a.getGlucose() + " " + a.getUrinePh() + " " + a.getRelativeDensity();
    }

    /** A reply: header -109 -114, length, 0, length, code, body, checksum of the bytes after the header. */
    static byte[] packet(int code, int... body) {
        // Seven fixed bytes plus the body: two header bytes, length, 0, length, code, then the
        // checksum at the end.
        byte[] p = new byte[7 + body.length];
        p[0] = -109;
        p[1] = -114;
        // The length excludes three bytes, so an empty body gives 4.
        p[2] = p[4] = (byte) (p.length - 3);
        p[5] = (byte) code;
        for (int i = 0; i < body.length; i++) {
            p[6 + i] = (byte) body[i];
        }
        // Adds every byte from the first length byte up to the one before the checksum; byte
        // addition wraps past 127.
        for (int i = 2; i < p.length - 1; i++) {
            p[p.length - 1] += p[i];
        }
        return p;
    }

    static byte[] packet(int code, int total, int index, int count, int[] record) {
        // The chunk body is total, index and count, followed by the record's bytes.
        int[] body = new int[3 + record.length];
        body[0] = total;
        body[1] = index;
        body[2] = count;
        System.arraycopy(record, 0, body, 3, record.length);
        return packet(code, body);
    }

    static byte[] concat(byte[] a, byte[] b) {
        // Joins two replies into one buffer, the way consecutive replies can arrive in a single
        // read.
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
}
