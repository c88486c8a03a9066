/*
 * Cuts uroflowmeter frames out of the bytes DataReceiver collected and reports the decoded
 * analyses through the subject. It runs on the Handler once packets stop. Each pass asks findFrame
 * for one frame, decodes its payload and drops everything up to the frame's end, until no frame is
 * left. The subject gets the list and completes, completes empty, or errors.
 */
package device.bluetooth;

import app.logging.Log2;
import core.errors.DeviceDataException;

import domain.models.entities.UroflowmeterAnalyse;
import domain.models.entities.UroflowmeterAnalyseKt;

import utils.HexUtils;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.subjects.PublishSubject;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.ranges.IntRange;

final class FrameParser implements Runnable {
    final String endMarker;
    final ObjectRef collected;
    final PublishSubject subject;

    @Override
    public final void run() {
        Log2.d("Начало парсинга.");
        List analyses = new ArrayList<>();
        // The comparison uses the hex text of the whole buffer from HexUtils.toHex. If the buffer
        // equals endMarker, the loop ends and control falls to the error below.
        while (!Intrinsics.areEqual(HexUtils.toHex((byte[]) collected.element), endMarker)) {
            IntRange range = UroflowmeterClient.findFrame(UroflowmeterClient.INSTANCE, (byte[]) collected.element);
            if (range != null) {
                // range.end is one past the end marker, so start+4 through end-5 keeps only the
                // bytes between the two markers. Example: start marker at 0 and end marker at 10
                // give range 0..14 and payload indices 4..9. Payloads that decode to null are
                // skipped.
                UroflowmeterAnalyse analyse = UroflowmeterAnalyseKt.toUroflowmeterDataOrNull(ArraysKt.sliceArray((byte[]) collected.element,
                        new IntRange(range.getStart().intValue() + 4, range.getEndInclusive().intValue() - 5)));
                if (analyse != null) {
                    Log2.d("Элемент данных обнаружен и добавлен.");
                    analyses.add(analyse);
                }
                ObjectRef ref = collected;
                // The buffer keeps bytes from the frame's end index onward, so the next findFrame
                // search starts after this frame. In the example above, indices 14 onward remain.
                ref.element = ArraysKt.sliceArray((byte[]) ref.element, new IntRange(range.getEndInclusive().intValue(), ((byte[]) collected.element).length - 1));
                continue;
            }
            Log2.d("Окончание парсинга.");
            // With no analyses the subject completes without a value, so the waiting load fails.
            if (analyses.isEmpty()) {
                Log2.d("Нет элементов данных");
                subject.onComplete();
            } else {
                subject.onNext(analyses);
                subject.onComplete();
            }
            return;
        }
        // Reached only when the remaining buffer's hex equals endMarker. Any analyses found so far
        // are not emitted.
        subject.onError(new DeviceDataException());
    }

    FrameParser(String endMarker, ObjectRef ref, PublishSubject subject) {
        this.endMarker = endMarker;
        this.collected = ref;
        this.subject = subject;
    }
}
