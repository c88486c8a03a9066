package data.db.converters;

import domain.models.values.Analyzer;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyzerConverter {
    /**
     * Every Analyzer constant needs a case here. A constant without one throws NoWhenBranchMatchedException, and
     * fromDbString would hit that too, because it walks all values.
     */
    private final String analyzerToDbName(Analyzer analyzer) {
        switch (analyzer) {
            case URINE_ANALYZER:
                return "urine_analyzer";
            case UROFLOWMETER:
                return "uroflowmeter";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * An unknown or null name returns null rather than throwing.
     */
    public final Analyzer fromDbString(String dbName) {
        Analyzer[] analyzers = Analyzer.values();
        int length = analyzers.length;
        for (int i = 0; i < length; i++) {
            Analyzer analyzer = analyzers[i];
            if (Intrinsics.areEqual(this.analyzerToDbName(analyzer), dbName)) {
                return analyzer;
            }
        }
        return null;
    }

    public final String toDbString(Analyzer analyzer) {
        if (analyzer != null) {
            return this.analyzerToDbName(analyzer);
        }
        return null;
    }
}
