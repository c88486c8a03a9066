package presentation.screens.myAnalyzes;

import java.util.Comparator;
import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders list entries by analyse date in millis. The second argument's date is compared against
 * the first's, which reverses the natural order.
 */
public final class AnalyseDateComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T t, T t2) {
            Long l2;
            AnalyseAction analyseAction = (AnalyseAction) t2;
            if (analyseAction instanceof AnalyseAction.UrineAnalyzeAction) {
                l2 = Long.valueOf(((AnalyseAction.UrineAnalyzeAction) analyseAction).getAnalyze().getAnalyseDateInMillis());
            } else if (analyseAction instanceof AnalyseAction.UroflowmeterAnalyzeAction) {
                l2 = Long.valueOf(((AnalyseAction.UroflowmeterAnalyzeAction) analyseAction).getAnalyze().getAnalyseDateInMillis());
            } else {
                // Thrown for any AnalyseAction subtype other than the two handled here. A new
                // subtype needs a case in this comparator.
                throw new NoWhenBranchMatchedException();
            }
            Long l3 = l2;
            AnalyseAction analyseAction2 = (AnalyseAction) t;
            if (analyseAction2 instanceof AnalyseAction.UrineAnalyzeAction) {
                return ComparisonsKt.compareValues(l3, Long.valueOf(((AnalyseAction.UrineAnalyzeAction) analyseAction2).getAnalyze().getAnalyseDateInMillis()));
            }
            if (analyseAction2 instanceof AnalyseAction.UroflowmeterAnalyzeAction) {
                return ComparisonsKt.compareValues(l3, Long.valueOf(((AnalyseAction.UroflowmeterAnalyzeAction) analyseAction2).getAnalyze().getAnalyseDateInMillis()));
            }
            // Same rule for the first argument: only urine and uroflowmeter actions can be
            // compared.
            throw new NoWhenBranchMatchedException();
        }
    }
