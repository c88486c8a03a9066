package domain.models.entities;

import kotlin.jvm.functions.Function1;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UroflowmeterAnalyseKt$toBLEData$2
extends Lambda
implements Function1 {
    public static final UroflowmeterAnalyseKt$toBLEData$2 INSTANCE = new UroflowmeterAnalyseKt$toBLEData$2();

    UroflowmeterAnalyseKt$toBLEData$2() {
        super(1);
    }

    public final boolean invoke(List<Byte> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The third byte must equal the unsigned sum of the first two, compared as an int without
        // wrapping. 200 + 100 = 300 never matches a byte, so such groups are always dropped.
        return UroflowmeterAnalyseKt.toUnsignedByte(((Number)it.get((int)0)).byteValue()) + UroflowmeterAnalyseKt.toUnsignedByte(((Number)it.get((int)1)).byteValue()) == UroflowmeterAnalyseKt.toUnsignedByte(((Number)it.get((int)2)).byteValue());
    }

    @Override
    public Object invoke(Object o) {
        return invoke((List) o);
    }
}
