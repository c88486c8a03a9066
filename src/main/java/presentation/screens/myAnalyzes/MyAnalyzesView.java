/*
 * Builds the screen that lists analyses and relays user actions on it to listeners set by the
 * caller. configure runs the caller's setup block, then creates the adapter, attaches it with a
 * vertical linear layout and a swipe helper, and hooks the toolbar's navigation button. It must
 * therefore run before setAnalyzes, addAnalyze, removeAnalyze or any swipe, since they all use the
 * adapter. Row clicks, toolbar navigation and the snackbar's undo action read their listener when
 * the event happens, so listeners set after configure still take effect, and a null one ignores
 * the event. A swipe only reports the entry and its position; removeAnalyze takes the entry out
 * and addAnalyze can put it back.
 */
package presentation.screens.myAnalyzes;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.result.RootViewHelper;

import com.google.android.material.snackbar.Snackbar;

import domain.models.entities.UrineAnalyze;
import domain.models.entities.UroflowmeterAnalyse;

import extensions.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import ru.etta.R;

/**
 * Экран со списком анализов
 */
public final class MyAnalyzesView extends RootViewHelper implements MyAnalyzesSwipeCallback.SwipeActionListener {
    /**
     * Null until configure runs; every other method that touches it assumes configure was called
     * first.
     */
    private MyAnalyzesAdapter adapter;
    private Function0<Unit> navigationClickListener;
    private Function1<? super UrineAnalyze, Unit> urineClickListener;
    private Function1<? super UroflowmeterAnalyse, Unit> uroflowmeterClickListener;
    /**
     * Receives the entry and its adapter position when a row is swiped; undoListener gets the same
     * kind of pair when the snackbar's cancel action is tapped.
     */
    private Function2<? super AnalyseAction, ? super Integer, Unit> swipeRemoveListener;
    private Function2<? super AnalyseAction, ? super Integer, Unit> undoListener;
    private final ViewGroup rootView;
    /**
     * Created once with the view and given this view as its listener in configure, so swipe
     * callbacks reach onSwiped and onSwiping here.
     */
    private final MyAnalyzesSwipeCallback swipeCallback;

    public MyAnalyzesView(@NotNull ViewGroup rootView) {
        super(rootView);

        Intrinsics.checkParameterIsNotNull(rootView, "rootView");
        this.rootView = rootView;
        this.swipeCallback = new MyAnalyzesSwipeCallback();
    }

    public final void setNavigationClickListener(Function0<Unit> listener) {
        this.navigationClickListener = listener;
    }

    public final void setUroflowmeterClickListener(Function1<? super UroflowmeterAnalyse, Unit> listener) {
        this.uroflowmeterClickListener = listener;
    }

    public final Function0<Unit> getNavigationClickListener() {
        return this.navigationClickListener;
    }

    public final Function2<AnalyseAction, Integer, Unit> getUndoListener() {
        return (Function2<AnalyseAction, Integer, Unit>) this.undoListener;
    }

    public final Function1<UrineAnalyze, Unit> getUrineClickListener() {
        return (Function1<UrineAnalyze, Unit>) this.urineClickListener;
    }

    public final Function1<UroflowmeterAnalyse, Unit> getUroflowmeterClickListener() {
        return (Function1<UroflowmeterAnalyse, Unit>) this.uroflowmeterClickListener;
    }

    public final void hideProgressBar() {
        ProgressBar myAnalyzesProgressBar = (ProgressBar)this.rootView.findViewById(R.id.myAnalyzesProgressBar);
        Intrinsics.checkExpressionValueIsNotNull(myAnalyzesProgressBar, "rootView.myAnalyzesProgressBar");
        ViewExtensionsKt.hide(myAnalyzesProgressBar);
    }

    public final void hideNoAnalyzesText() {
        TextView myAnalyzesNoAnalyzesTextView = (TextView)this.rootView.findViewById(R.id.myAnalyzesNoAnalyzesTextView);
        Intrinsics.checkExpressionValueIsNotNull(myAnalyzesNoAnalyzesTextView, "rootView.myAnalyzesNoAnalyzesTextView");
        ViewExtensionsKt.hide(myAnalyzesNoAnalyzesTextView);
    }

    public final void showProgressBar() {
        ProgressBar myAnalyzesProgressBar = (ProgressBar)this.rootView.findViewById(R.id.myAnalyzesProgressBar);
        Intrinsics.checkExpressionValueIsNotNull(myAnalyzesProgressBar, "rootView.myAnalyzesProgressBar");
        ViewExtensionsKt.show(myAnalyzesProgressBar);
    }

    public final void showNoAnalyzesText() {
        TextView myAnalyzesNoAnalyzesTextView = (TextView)this.rootView.findViewById(R.id.myAnalyzesNoAnalyzesTextView);
        Intrinsics.checkExpressionValueIsNotNull(myAnalyzesNoAnalyzesTextView, "rootView.myAnalyzesNoAnalyzesTextView");
        ViewExtensionsKt.show(myAnalyzesNoAnalyzesTextView);
    }

    public final void setUrineClickListener(Function1<? super UrineAnalyze, Unit> listener) {
        this.urineClickListener = listener;
    }

    public final void setUndoListener(Function2<? super AnalyseAction, ? super Integer, Unit> listener) {
        this.undoListener = listener;
    }

    @NotNull
    public final MyAnalyzesView configure(@NotNull Function1<? super MyAnalyzesView, Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        // The block runs first so it can set listeners on this view before the wiring, though the
        // wrappers below read them at click time in any case.
        block.invoke(this);

        // Нажатие на результат анализатора мочи передаётся текущему слушателю экрана
        Function1<UrineAnalyze, Unit> onUrineAnalyzeClick = new Function1<UrineAnalyze, Unit>() {
            @Override
            public Unit invoke(@NotNull UrineAnalyze urineAnalyze) {
                Intrinsics.checkParameterIsNotNull(urineAnalyze, "urineAnalyze");
                Function1<UrineAnalyze, Unit> listener = MyAnalyzesView.this.getUrineClickListener();
                if (listener != null) {
                    listener.invoke(urineAnalyze);
                }
                return Unit.INSTANCE;
            }

        };
        // Нажатие на результат урофлоуметра передаётся текущему слушателю экрана
        Function1<UroflowmeterAnalyse, Unit> onUroflowmeterClick = new Function1<UroflowmeterAnalyse, Unit>() {
            @Override
            public Unit invoke(@NotNull UroflowmeterAnalyse uroflowmeterAnalyze) {
                Intrinsics.checkParameterIsNotNull(uroflowmeterAnalyze, "uroflowmeterAnalyze");
                Function1<UroflowmeterAnalyse, Unit> listener = MyAnalyzesView.this.getUroflowmeterClickListener();
                if (listener != null) {
                    listener.invoke(uroflowmeterAnalyze);
                }
                return Unit.INSTANCE;
            }

        };

        adapter = new MyAnalyzesAdapter(onUrineAnalyzeClick, onUroflowmeterClick);
        swipeCallback.setListener(this);
        RecyclerView recyclerView = (RecyclerView)this.rootView.findViewById(R.id.myAnalyzesRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "myAnalyzesRecyclerView");
        recyclerView.setAdapter(adapter);
        recyclerView = (RecyclerView)this.rootView.findViewById(R.id.myAnalyzesRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "myAnalyzesRecyclerView");
        View topRootView = this.rootView.getRootView();
        Intrinsics.checkExpressionValueIsNotNull(topRootView, "rootView");
        Context context = topRootView.getContext();
        // The context comes from the top of the view hierarchy holding the root; built from a
        // context alone, the LinearLayoutManager lists rows vertically.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context)));
        MyAnalyzesSwipeCallback item = this.swipeCallback;
        // The helper routes touch gestures on rows to the shared swipe callback, which was given
        // this view as its listener above.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(item);
        itemTouchHelper.attachToRecyclerView((RecyclerView)this.rootView.findViewById(R.id.myAnalyzesRecyclerView));

        Toolbar toolbar = this.rootView.findViewById(R.id.myAnalyzesToolbar);
        toolbar.setNavigationOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                // The listener is fetched on each tap, so one set later through
                // setNavigationClickListener is still used.
                Function0<Unit> listener = MyAnalyzesView.this.getNavigationClickListener();
                if (listener != null) {
                    listener.invoke();
                }
            }
        }));
        return this;
     }

    public final void setSwipeRemoveListener(Function2<? super AnalyseAction, ? super Integer, Unit> listener) {
        this.swipeRemoveListener = listener;
    }

     public final void showDeletedSnackbar(@NotNull AnalyseAction analyse, final int position) {
        Intrinsics.checkParameterIsNotNull(analyse, "analyse");
        final String message = this.getResources().getString(R.string.deleted);
        Snackbar snackBar = Snackbar.make(this.rootView, message, Snackbar.LENGTH_LONG);
        // The entry and position are captured in the action, so undo hands the listener exactly
        // the deleted pair, which fits the arguments of addAnalyze.
        snackBar.setAction(R.string.cancel, (View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                Function2<AnalyseAction, Integer, Unit> listener = MyAnalyzesView.this.getUndoListener();
                if (listener != null) {
                    listener.invoke(analyse, position);
                }

            }
        }));
         snackBar.show();
    }

    @Override
    public void onSwiped(
            @NotNull AnalyseViewHolder viewHolder,
            int direction,
            int position
    ) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Log.d("APA", "onRemoveAnalyse (onSwipe)");
        // The entry is looked up by position, so position must still be valid in the adapter's
        // list; this method removes nothing itself.
        Function2<? super AnalyseAction, ? super Integer, Unit> listener = this.swipeRemoveListener;
        if (listener != null) {
            listener.invoke(this.adapter.getItems().get(position), position);
        }
    }

    @Override
    public void onSwiping(@NotNull AnalyseViewHolder viewHolder, float dX) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // Only the inner swipe view fades, not the whole row; the bind methods set its alpha back
        // to 1 when the holder is reused.
        ConstraintLayout swipeView = (ConstraintLayout)viewHolder.getRootView().findViewById(R.id.myAnalyzesSwipeView);
        Intrinsics.checkExpressionValueIsNotNull(swipeView, "viewHolder.rootView.myAnalyzesSwipeView");
        swipeView.setAlpha(this.calculateSwipeAlpha(dX));
    }

    /**
     * Прозрачность уменьшается пропорционально смещению `dX` относительно
     * половины ширины экрана, но не более чем на 0.1
     */
    private final float calculateSwipeAlpha(float dX) {
        // widthPixels / 2 is integer division before the float divide; on a 1080-pixel-wide screen
        // a dX of 27 gives 27 / 540 = 0.05 and alpha 0.95, while a dX of -300 gives about 0.56,
        // capped to 0.1, so alpha is 0.9.
        float rawAlphaPart = Math.abs(dX / (this.getResources().getDisplayMetrics().widthPixels / 2));
        if (!(rawAlphaPart <= 0.1F)) {
            rawAlphaPart = 0.1F;
        }

        // Alpha thus stays between 0.9 and 1, and the absolute value makes swipes in either
        // direction fade alike.
        return (float)1 - rawAlphaPart;
    }

    public final void setAnalyzes(@NotNull List<? extends AnalyseAction> analyzes) {
        Intrinsics.checkParameterIsNotNull(analyzes, "analyzes");
        // Replaces the whole list without touching the no-analyses text or the progress bar; those
        // are left to the show and hide methods.
        this.adapter.setItems(analyzes);
    }

    public final void removeAnalyze(int position) {
        // Deleting the last row switches the empty-state text on, so an empty list never shows a
        // blank screen after removals.
        this.adapter.removeAt(position);
        if (this.adapter.isEmpty()) {
            this.showNoAnalyzesText();
        }
    }

    public final void addAnalyze(@NotNull AnalyseAction analyse, int index) {
        Intrinsics.checkParameterIsNotNull(analyse, "analyse");
        // After any insertion the list is no longer empty, so the empty-state text is hidden
        // without a check, for example when undo restores the only deleted entry.
        this.adapter.addItem(analyse, index);
        this.hideNoAnalyzesText();
    }
}
