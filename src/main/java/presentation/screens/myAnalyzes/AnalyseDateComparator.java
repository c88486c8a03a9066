/*
 * Orders AnalyseAction items by analysis date, newest first, whichever of the two analysis kinds
 * each item wraps. It casts both arguments to AnalyseAction, so it suits only lists of those.
 * MyAnalyzesActivity sorts its combined list with it.
 */
package presentation.screens.myAnalyzes;

import java.util.Comparator;
import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;

public final class AnalyseDateComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T first, T second) {
            Long secondDate;
            AnalyseAction secondAction = (AnalyseAction) second;
            if (secondAction instanceof AnalyseAction.UrineAnalyzeAction) {
                secondDate = Long.valueOf(((AnalyseAction.UrineAnalyzeAction) secondAction).getAnalyze().getAnalyseDateInMillis());
            } else if (secondAction instanceof AnalyseAction.UroflowmeterAnalyzeAction) {
                secondDate = Long.valueOf(((AnalyseAction.UroflowmeterAnalyzeAction) secondAction).getAnalyze().getAnalyseDateInMillis());
            } else {
                // Any other AnalyseAction subclass throws NoWhenBranchMatchedException; an
                // argument that is not an AnalyseAction fails the cast with ClassCastException.
                throw new NoWhenBranchMatchedException();
            }
            AnalyseAction firstAction = (AnalyseAction) first;
            if (firstAction instanceof AnalyseAction.UrineAnalyzeAction) {
                return ComparisonsKt.compareValues(secondDate, Long.valueOf(((AnalyseAction.UrineAnalyzeAction) firstAction).getAnalyze().getAnalyseDateInMillis()));
            }
            if (firstAction instanceof AnalyseAction.UroflowmeterAnalyzeAction) {
                return ComparisonsKt.compareValues(secondDate, Long.valueOf(((AnalyseAction.UroflowmeterAnalyzeAction) firstAction).getAnalyze().getAnalyseDateInMillis()));
            }
            throw new NoWhenBranchMatchedException();
        }
    }
