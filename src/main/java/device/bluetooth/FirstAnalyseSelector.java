package device.bluetooth;

import domain.models.entities.UroflowmeterAnalyse;

import h.a.a0.g_2;

import java.util.List;

/**
 * Turns the list from receiveAnalyses into the single analysis that loadLastData emits, as chosen
 * by i.p.j_2.d.
 */
final class FirstAnalyseSelector<T, R> implements g_2 {
    public static final FirstAnalyseSelector INSTANCE = new FirstAnalyseSelector<>();

    @Override
    public Object a(Object value) {
        return apply((List) value);
    }

    public final UroflowmeterAnalyse apply(List<UroflowmeterAnalyse> it) {
        return i.p.j_2.d(it);
    }
}
