/*
 * Wraps either a urine analysis or a uroflowmeter analysis in a common type, so one list, one
 * sorter and one set of swipe handlers can hold and pass both kinds. Callers tell the two apart
 * with instanceof and read the wrapped value through getAnalyze. Each subclass constructor rejects
 * a null analysis at once.
 */
package presentation.screens.myAnalyzes;

import domain.models.entities.UrineAnalyze;
import domain.models.entities.UroflowmeterAnalyse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyseAction {

        /**
         * Holds one urine analysis; AnalyseDateComparator reads its getAnalyseDateInMillis to
         * place it in the list.
         */
        public static final class UrineAnalyzeAction extends AnalyseAction {
            private final UrineAnalyze analyze;

            public UrineAnalyzeAction(UrineAnalyze urineAnalyze) {
                super(null);
                Intrinsics.checkParameterIsNotNull(urineAnalyze, "analyze");
                this.analyze = urineAnalyze;
            }

            public final UrineAnalyze getAnalyze() {
                return this.analyze;
            }
        }

        /**
         * Holds one uroflowmeter analysis, dated the same way through getAnalyseDateInMillis.
         */
        public static final class UroflowmeterAnalyzeAction extends AnalyseAction {
            private final UroflowmeterAnalyse analyze;

            public UroflowmeterAnalyzeAction(UroflowmeterAnalyse uroflowmeterAnalyse) {
                super(null);
                Intrinsics.checkParameterIsNotNull(uroflowmeterAnalyse, "analyze");
                this.analyze = uroflowmeterAnalyse;
            }

            public final UroflowmeterAnalyse getAnalyze() {
                return this.analyze;
            }
        }

        private AnalyseAction() {
        }

        /**
         * Subclasses call this with null; the marker is ignored, and the call only reaches the
         * private no-argument constructor.
         */
        public AnalyseAction(DefaultConstructorMarker marker) {
            this();
        }
    }
