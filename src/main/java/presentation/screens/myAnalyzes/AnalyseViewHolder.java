/*
 * Renders one row of the analyses list for either of two record kinds, urine analyzer or
 * uroflowmeter, into the same inflated row layout. Each bind method resets the swipe fade and
 * installs a click handler that hands the bound record to the matching listener. It then sets the
 * device icon, the caption and the date text, and shows or hides the new-record badge. Both
 * listeners come in at construction and stay fixed for the holder's life. The record reaches the
 * click handler only through the lambda built in each bind call, so a recycled holder reports the
 * record it last bound.
 */
package presentation.screens.myAnalyzes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import domain.models.entities.UrineAnalyze;
import domain.models.entities.UrineAnalyzeKt;
import domain.models.entities.UroflowmeterAnalyse;
import domain.models.entities.UroflowmeterAnalyseKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ru.etta.R;

/**
 * View holder элемента списка анализов (анализатор мочи или урофлоуметр)
 */
public final class AnalyseViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    private final View rootView;

    /**
     * Either listener may be null here; the click handlers check before invoking, so a null
     * listener makes clicks on that kind of row do nothing.
     */
    private final Function1<UrineAnalyze, Unit> urineClickListener;
    private final Function1<UroflowmeterAnalyse, Unit> uroflowmeterClickListener;

    public AnalyseViewHolder(@NotNull View rootView, Function1<? super UrineAnalyze, Unit> urineClickListener,
                             Function1<? super UroflowmeterAnalyse, Unit> uroflowmeterClickListener) {
        super(rootView);
        Intrinsics.checkParameterIsNotNull(rootView, "rootView");

        this.rootView = rootView;
        // The casts narrow the wildcard types so the listener can be stored and invoked with the
        // exact record type; a listener that accepts a supertype of the record still works.
        this.urineClickListener = (Function1<UrineAnalyze, Unit>) urineClickListener;
        this.uroflowmeterClickListener = (Function1<UroflowmeterAnalyse, Unit>) uroflowmeterClickListener;
    }

    @NotNull
    public final View getRootView() {
        return this.rootView;
    }

    public final void bindUrineAnalyze(@NotNull UrineAnalyze data) {
        Intrinsics.checkParameterIsNotNull(data, "data");

        final AnalyseViewHolder holder = this;
        View it = holder.rootView;
        ConstraintLayout myAnalyzesSwipeView = it.findViewById(R.id.myAnalyzesSwipeView);
        Intrinsics.checkExpressionValueIsNotNull(myAnalyzesSwipeView, "myAnalyzesSwipeView");
        // Holders are recycled, and swiping a row lowers this view's alpha, so full opacity is
        // restored on every bind or a reused row could appear faded.
        myAnalyzesSwipeView.setAlpha(1.0F);
        // Replaces any handler from an earlier bind; the lambda captures this call's record, so a
        // click reports the record now shown rather than one bound before recycling.
        it.setOnClickListener((View v) -> {
            Function1<UrineAnalyze, Unit> listener = AnalyseViewHolder.this.urineClickListener;
            if (listener != null) {
                listener.invoke(data);
            }

        });
        Intrinsics.checkExpressionValueIsNotNull(it.getRootView(), "rootView");
        Context context = it.getRootView().getContext();
        ImageView myAnalyzesDeviceImageView = it.findViewById(R.id.myAnalyzesDeviceImageView);
        myAnalyzesDeviceImageView.setImageDrawable(context.getDrawable(R.drawable.ic_urine_analyzer));
        TextView myAnalyzesTypeOfDeviceTextView = holder.rootView.findViewById(R.id.myAnalyzesTypeOfDeviceTextView);
        Intrinsics.checkExpressionValueIsNotNull(myAnalyzesTypeOfDeviceTextView, "myAnalyzesTypeOfDeviceTextView");
        // The caption is a formatted string resource filled with a value the helper derives from
        // the record, unlike the uroflowmeter caption, which takes no argument.
        myAnalyzesTypeOfDeviceTextView
                .setText(context.getString(R.string.data_from_urine_analyzer, UrineAnalyzeKt.getShowableUid(data)));
        TextView myAnalyzesAnalyseDateTextView = holder.rootView.findViewById(R.id.myAnalyzesAnalyseDateTextView);
        Intrinsics.checkExpressionValueIsNotNull(myAnalyzesAnalyseDateTextView, "myAnalyzesAnalyseDateTextView");
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        myAnalyzesAnalyseDateTextView.setText(UrineAnalyzeKt.analyseDate(data, context));
        TextView newRecord = holder.rootView.findViewById(R.id.myAnalyzesNewRecordTextView);
        Intrinsics.checkExpressionValueIsNotNull(newRecord, "myAnalyzesNewRecordTextView");
        // Метка новой записи скрывается, если запись просмотрена после добавления в базу
        boolean isNew;
        // A record counts as new when its see time is null or not later than its insertion time;
        // for example, inserted at 1000 and seen at 2000 hides the badge, while seen at 1000 keeps
        // it.
        if (data.getSeeDateInMillis() != null && data.getSeeDateInMillis() > data.getDbInsertionDateInMillis()) {
            isNew = false;
        } else {
            isNew = true;
        }

        // 0 and 8 are the values of View.VISIBLE and View.GONE, so an old record's badge takes no
        // space in the row.
        int visibility = isNew ? 0 : 8;
        newRecord.setVisibility(visibility);
    }

    /**
     * Mirrors the urine binding step for step, differing only in the listener, the icon, the
     * argument-free caption and the date helper, so behaviour shared by both rows must be changed
     * in both methods.
     */
    public final void bindUroflowmeterAnalyse(@NotNull UroflowmeterAnalyse data) {
        Intrinsics.checkParameterIsNotNull(data, "data");

        final AnalyseViewHolder holder = this;
        View it = holder.rootView;
        ConstraintLayout myAnalyzesSwipeView = it.findViewById(R.id.myAnalyzesSwipeView);
        Intrinsics.checkExpressionValueIsNotNull(myAnalyzesSwipeView, "myAnalyzesSwipeView");
        myAnalyzesSwipeView.setAlpha(1.0F);
        it.setOnClickListener((View v) -> {
            Function1<UroflowmeterAnalyse, Unit> listener = AnalyseViewHolder.this.uroflowmeterClickListener;
            if (listener != null) {
                listener.invoke(data);
            }

        });
        Intrinsics.checkExpressionValueIsNotNull(it.getRootView(), "rootView");
        Context context = it.getRootView().getContext();
        ImageView myAnalyzesDeviceImageView = it.findViewById(R.id.myAnalyzesDeviceImageView);
        myAnalyzesDeviceImageView.setImageDrawable(context.getDrawable(R.drawable.ic_uroflowmeter));
        TextView myAnalyzesTypeOfDeviceTextView = holder.rootView.findViewById(R.id.myAnalyzesTypeOfDeviceTextView);
        Intrinsics.checkExpressionValueIsNotNull(myAnalyzesTypeOfDeviceTextView, "myAnalyzesTypeOfDeviceTextView");
        myAnalyzesTypeOfDeviceTextView.setText(context.getString(R.string.data_from_uroflowmeter));
        TextView myAnalyzesAnalyseDateTextView = holder.rootView.findViewById(R.id.myAnalyzesAnalyseDateTextView);
        Intrinsics.checkExpressionValueIsNotNull(myAnalyzesAnalyseDateTextView, "myAnalyzesAnalyseDateTextView");
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        myAnalyzesAnalyseDateTextView.setText(UroflowmeterAnalyseKt.analyseDate(data, context));
        TextView newRecord = holder.rootView.findViewById(R.id.myAnalyzesNewRecordTextView);
        Intrinsics.checkExpressionValueIsNotNull(newRecord, "myAnalyzesNewRecordTextView");
        // Метка новой записи скрывается, если запись просмотрена после добавления в базу
        boolean isNew;
        // Same rule as the urine row: a null see time, or one not later than the insertion time,
        // leaves the badge visible.
        if (data.getSeeDateInMillis() != null && data.getSeeDateInMillis() > data.getDbInsertionDateInMillis()) {
            isNew = false;
        } else {
            isNew = true;
        }

        int visibility = isNew ? 0 : 8;
        newRecord.setVisibility(visibility);
    }
}
