/*
 * Formats UrineAnalyze values for display. Timestamps go through the date pattern from the app's
 * string resources with a Russian locale, and a short identifier is built from the analysis number
 * and the user character.
 */
package domain.models.entities;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

import ru.etta.R;

public final class UrineAnalyzeKt {
    public static final String analyseDate(UrineAnalyze analyze, Context context) {
        Intrinsics.checkParameterIsNotNull(analyze, "receiver$0");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String dateFormat = context.getString(R.string.analyse_date_format);
        // The formatted date is substituted into the analyse_date string resource, so the result
        // carries that resource's surrounding text, unlike dbInsertionDate, which returns the bare
        // date.
        String analyseDate = context.getString(R.string.analyse_date, new Object[]{new SimpleDateFormat(dateFormat, new Locale("ru", "RU")).format(Long.valueOf(analyze.getAnalyseDateInMillis()))});
        Intrinsics.checkExpressionValueIsNotNull(analyseDate, "context.getString(R.stri\u2026nalyse_date, analyseDate)");
        return analyseDate;
    }

    public static final String dbInsertionDate(UrineAnalyze analyze, Context context) {
        Intrinsics.checkParameterIsNotNull(analyze, "receiver$0");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String dateFormat = context.getString(R.string.analyse_date_format);
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, new Locale("ru", "RU"));
        // A new SimpleDateFormat is created on every call, so no formatter state is shared between
        // calls.
        return dateFormatter.format(Long.valueOf(analyze.getDbInsertionDateInMillis()));
    }

    public static final String getShowableUid(UrineAnalyze analyze) {
        Intrinsics.checkParameterIsNotNull(analyze, "receiver$0");
        Object[] args = new Object[]{Integer.valueOf(analyze.getAnalyseId()), Character.valueOf(analyze.getUser())};
        // Example: analyseId 7 with user 'B' gives "007 B"; values above 999 are printed in full
        // rather than cut to three digits.
        String uid = String.format("%03d %c", Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(uid, "java.lang.String.format(format, *args)");
        return uid;
    }
}
