package device.bluetooth;

import domain.models.entities.UroflowmeterAnalyse;
import io.reactivex.functions.Function;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Turns the list from receiveAnalyses into the single analysis that loadLastData emits, as chosen
 * by CollectionsKt.first.
 */
final class FirstAnalyseSelector<T, R> implements Function {
    public static final FirstAnalyseSelector INSTANCE = new FirstAnalyseSelector<>();

    @Override
    public Object apply(Object value) {
        return apply((List) value);
    }

    public final UroflowmeterAnalyse apply(List<UroflowmeterAnalyse> it) {
        return CollectionsKt.first(it);
    }
}
