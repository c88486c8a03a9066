/*
 * Runs FrameParser synchronously over a fixed byte buffer and checks what it emits on the subject.
 * The outcomes tested are the parsed measurement list, the error for the empty-memory reply, and
 * completion without values.
 */
package device.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import core.errors.DeviceDataException;
import domain.models.entities.UroflowmeterAnalyse;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Ref.ObjectRef;

/** The uroflowmeter's notification buffer: frames cut out in order, the empty-memory reply, nothing usable. */
@RunWith(RobolectricTestRunner.class)
public class FrameParserTest {

    /**
     * Takes ints so the literals stay readable; the cast wraps values above 127 into Java's signed
     * bytes.
     */
    private static TestObserver<List<UroflowmeterAnalyse>> parse(int... buffer) {
        byte[] bytes = new byte[buffer.length];
        for (int i = 0; i < buffer.length; i++) {
            bytes[i] = (byte) buffer[i];
        }
        // The parser reads the buffer through this holder's element.
        ObjectRef collected = new ObjectRef<>();
        collected.element = bytes;
        PublishSubject<List<UroflowmeterAnalyse>> subject = PublishSubject.create();
        // Subscribed before run, because a PublishSubject does not replay and a later subscriber
        // would miss the emission.
        TestObserver<List<UroflowmeterAnalyse>> observer = subject.test();
        // run executes on the test thread, so every event is recorded by the time it returns.
        new FrameParser("93ffffffff53", collected, subject).run();
        return observer;
    }

    @Test
    public void framesAreCutOutInOrderAndEmittedTogether() {
        // The two leading bytes come before any frame and yield no analysis; both frames arrive as
        // one list in a single emission.
        TestObserver<List<UroflowmeterAnalyse>> observer = parse(
                0x11, 0x22,
                0x00, 0xAA, 0x00, 0xA1, 0x5F, 0x5E, 0x10, 0x00, 0x00, 0x0C, 0x01, 0x02, 0x2C, 0x01, 0x2D, 0x07, 0x00, 0x07,
                0x00, 0xAA, 0x55, 0xAA,
                0x00, 0xAA, 0x00, 0xA1, 0x5F, 0x5E, 0x12, 0x58, 0x00, 0x08, 0x00, 0x13, 0x03, 0x00, 0x04, 0x05, 0x00, 0x05,
                0x00, 0xAA, 0x55, 0xAA);
        observer.assertComplete();
        List<UroflowmeterAnalyse> analyses = observer.values().get(0);
        assertEquals(2, analyses.size());
        assertEquals(1600000000000L, analyses.get(0).getAnalyseDateInMillis());
        assertEquals(12, analyses.get(0).getAverageSpeed());
        assertEquals(258, analyses.get(0).getMaxSpeed());
        assertArrayEquals(new int[] {300, 7}, analyses.get(0).getData());
        // The second frame's date is 600000 ms, ten minutes, after the first.
        assertEquals(1600000600000L, analyses.get(1).getAnalyseDateInMillis());
        // the group 03 00 04 fails its checksum and is dropped
        assertArrayEquals(new int[] {5}, analyses.get(1).getData());
    }

    @Test
    public void emptyMemoryReplyFailsAndNoFrameEndsWithoutAValue() {
        // A buffer equal to the reply string given to the parser ends with DeviceDataException,
        // not an empty list.
        parse(0x93, 0xFF, 0xFF, 0xFF, 0xFF, 0x53).assertError(DeviceDataException.class);
        // A frame start cut short produces no analysis but still completes.
        TestObserver<List<UroflowmeterAnalyse>> nothing = parse(0x00, 0xAA, 0x00, 0xA1, 0x01, 0x02);
        nothing.assertNoValues();
        nothing.assertComplete();
    }
}
