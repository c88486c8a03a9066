/*
 * A swipe-only ItemTouchHelper callback for the analyses list: moving is turned off, and swiping
 * works. Instead of the whole row, it passes an inner ConstraintLayout (found by
 * ViewIds.myAnalyzesSwipeView) to the default UI util for drawing, selecting and clearing, so only
 * that child moves during a swipe. The swipe offset on each over-draw pass, and each finished
 * swipe, go to an optional SwipeActionListener given through setListener.
 */
package presentation.screens.myAnalyzes

import android.graphics.Canvas
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import app.ids.ViewIds

// No drag directions; 20 is the set of swipe direction flags.
class MyAnalyzesSwipeCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.START) {

    /**
     * Receiver of swipe events, supplied by the list's owner through setListener.
     */
    interface SwipeActionListener {

        /**
         * Called from onChildDrawOver on each draw pass while a row is swiped, with the current
         * horizontal offset.
         */
        fun onSwiping(
            holder: AnalyseViewHolder,
            dX: Float
        )

        /**
         * Called once ItemTouchHelper decides the swipe finished; position is the holder's
         * adapterPosition at that moment, which can be RecyclerView.NO_POSITION if the row is no
         * longer bound.
         */
        fun onSwiped(
            holder: AnalyseViewHolder,
            direction: Int,
            position: Int
        )
    }

    /**
     * Nullable, so swipes with no listener still animate but report nothing; passing null detaches
     * the listener.
     */
    private var swipeListener: SwipeActionListener? = null

    fun setListener(listener: SwipeActionListener?) {
        swipeListener = listener
    }

    override fun isItemViewSwipeEnabled(): Boolean = true

    /**
     * Long-press dragging is off, in line with the zero drag flags given to SimpleCallback.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    /**
     * Always false, so rows are never reordered.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {
        // Only AnalyseViewHolder rows are expected here; any other holder type throws instead of
        // being reported.
        if (viewHolder !is AnalyseViewHolder) {
            throw IllegalArgumentException("unknown favorites view holder: $viewHolder")
        }
        swipeListener?.onSwiped(viewHolder, direction, viewHolder.adapterPosition)
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val holder = viewHolder as? AnalyseViewHolder
        // Null when the holder is not an AnalyseViewHolder or the row has no view with that id;
        // the default util then gets a null view.
        val view = holder?.rootView?.findViewById<ConstraintLayout>(ViewIds.myAnalyzesSwipeView)

        swipeListener?.onSwiping(viewHolder as AnalyseViewHolder, dX)
        // The default util applies dX/dY as a translation to the given inner view, not to the
        // whole row.
        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
            c, recyclerView, view, dX, dY, actionState, isCurrentlyActive
        )
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val holder = viewHolder as? AnalyseViewHolder
        val view = holder?.rootView?.findViewById<ConstraintLayout>(ViewIds.myAnalyzesSwipeView)

        ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(
            c,
            recyclerView,
            view,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun onSelectedChanged(
        viewHolder: RecyclerView.ViewHolder?,
        actionState: Int
    ) {
        val holder = viewHolder as? AnalyseViewHolder
        val view = holder?.rootView?.findViewById<ConstraintLayout>(ViewIds.myAnalyzesSwipeView)
        // ItemTouchHelper calls this with a null holder when the swipe ends, so view is null in
        // that case.
        ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(view)
    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        val holder = viewHolder as? AnalyseViewHolder
        val view = holder?.rootView?.findViewById<ConstraintLayout>(ViewIds.myAnalyzesSwipeView)
        // Resets the inner view after a swipe ends or is cancelled, so a recycled row does not
        // keep a leftover offset.
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(view)
    }
}
