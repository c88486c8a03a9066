/*
 * Holds the mixed list of analysis entries behind the analyses RecyclerView, inflates one row
 * layout for every entry, and dispatches binding by entry subtype to the view holder. The two
 * click listeners given to the constructor are handed to every holder it creates. The list-editing
 * methods change the backing list and send the matching RecyclerView change notification, so the
 * list redraws the affected rows.
 */
package presentation.screens.myAnalyzes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import domain.models.entities.UrineAnalyze;
import domain.models.entities.UroflowmeterAnalyse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import ru.etta.R;

public final class MyAnalyzesAdapter extends RecyclerView.Adapter<AnalyseViewHolder> {
    private final Function1<UrineAnalyze, Unit> urineClickListener;
    private final Function1<UroflowmeterAnalyse, Unit> uroflowmeterClickListener;

    /**
     * Replaced wholesale by setItems and edited in place by addItem and removeAt; getItems returns
     * this same field, so edits made through it send no change notification.
     */
    private List<AnalyseAction> items = new ArrayList();

    public MyAnalyzesAdapter(@NotNull Function1<? super UrineAnalyze, Unit> onUrineAnalyzeClick,
                             @NotNull Function1<? super UroflowmeterAnalyse, Unit> onUroflowmeterClick) {
        Intrinsics.checkParameterIsNotNull(onUrineAnalyzeClick, "onUrineAnalyzeClick");
        Intrinsics.checkParameterIsNotNull(onUroflowmeterClick, "onUroflowmeterClick");
        this.urineClickListener = (Function1<UrineAnalyze, Unit>) onUrineAnalyzeClick;
        this.uroflowmeterClickListener = (Function1<UroflowmeterAnalyse, Unit>) onUroflowmeterClick;
    }

    @NotNull
    public final List<AnalyseAction> getItems() {
        return this.items;
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    public final void setItems(@NotNull List<? extends AnalyseAction> analyzes) {
        Intrinsics.checkParameterIsNotNull(analyzes, "analyzes");
        // A full-refresh notification redraws every visible row, since no per-item difference is
        // computed.
        this.items = TypeIntrinsics.asMutableList(analyzes);
        notifyDataSetChanged();
    }

    public final void addItem(@NotNull AnalyseAction analyse, int index) {
        Intrinsics.checkParameterIsNotNull(analyse, "analyse");
        // index must lie from 0 to the current size, where size appends; any other value makes the
        // list throw before a notification is sent.
        this.items.add(index, analyse);
        notifyItemInserted(index);
    }

    public final void removeAt(int index) {
        // index must be a valid position in the list; the remove call throws for one outside it.
        notifyItemRemoved(index);
        this.items.remove(index);
    }

    @Override
    public void onBindViewHolder(@NotNull AnalyseViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        AnalyseAction analyse = items.get(position);
        // Entries of any other subtype pass both checks unbound, leaving the holder showing
        // whatever it last bound.
        if (analyse instanceof AnalyseAction.UrineAnalyzeAction) {
            holder.bindUrineAnalyze(((AnalyseAction.UrineAnalyzeAction) analyse).getAnalyze());
        } else if (analyse instanceof AnalyseAction.UroflowmeterAnalyzeAction) {
            holder.bindUroflowmeterAnalyse(((AnalyseAction.UroflowmeterAnalyzeAction) analyse).getAnalyze());
        }
    }

    @NotNull
    @Override
    public AnalyseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment of the view to the RecyclerView itself.
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_my_analyzes, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "view");
        return new AnalyseViewHolder(v, urineClickListener, uroflowmeterClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
