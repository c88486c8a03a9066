package presentation.screens.myAnalyzes

import android.graphics.Canvas
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.k_2
import app.ids.ViewIds

// No drag directions; 20 is the set of swipe direction flags.
class MyAnalyzesSwipeCallback : k_2.i_2(0, 20) {

    /**
     * Both callbacks receive the holder already typed as AnalyseViewHolder, so listeners need no
     * cast of their own.
     */
    interface SwipeActionListener {

        fun onSwiping(
            holder: AnalyseViewHolder,
            dX: Float
        )

        fun onSwiped(
            holder: AnalyseViewHolder,
            direction: Int,
            position: Int
        )
    }

    /**
     * Null until setListener is called; while null, swipe events are dropped but drawing still
     * runs.
     */
    private var swipeListener: SwipeActionListener? = null

    fun setListener(listener: SwipeActionListener?) {
        swipeListener = listener
    }

    override fun b(): Boolean = true

    override fun c(): Boolean = false

    override fun b(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.d0,
        target: RecyclerView.d0
    ): Boolean = false

    override fun b(
        viewHolder: RecyclerView.d0,
        direction: Int
    ) {
        // Only AnalyseViewHolder rows are expected; any other holder fails with an exception
        // instead of being skipped silently.
        if (viewHolder !is AnalyseViewHolder) {
            throw IllegalArgumentException("unknown favorites view holder: $viewHolder")
        }
        swipeListener?.onSwiped(viewHolder, direction, viewHolder.f())
    }

    override fun b(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.d0?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val holder = viewHolder as? AnalyseViewHolder
        // Every drawing hook passes the inner swipe view, not the whole row, so only that
        // ConstraintLayout is handled. The view is null for other holders or when the id is
        // absent.
        val view = holder?.rootView?.findViewById<ConstraintLayout>(ViewIds.myAnalyzesSwipeView)

        // Unlike the safe cast above, this cast throws for a null or foreign holder. The listener
        // gets dX before the frame is drawn.
        swipeListener?.onSwiping(viewHolder as AnalyseViewHolder, dX)
        k_2.f_2.d().a(
            c, recyclerView, view, dX, dY, actionState, isCurrentlyActive
        )
    }

    override fun a(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.d0,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val holder = viewHolder as? AnalyseViewHolder
        val view = holder?.rootView?.findViewById<ConstraintLayout>(ViewIds.myAnalyzesSwipeView)

        k_2.f_2.d().b(
            c,
            recyclerView,
            view,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun a(
        viewHolder: RecyclerView.d0?,
        actionState: Int
    ) {
        val holder = viewHolder as? AnalyseViewHolder
        val view = holder?.rootView?.findViewById<ConstraintLayout>(ViewIds.myAnalyzesSwipeView)
        k_2.f_2.d().b(view)
    }

    override fun a(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.d0
    ) {
        val holder = viewHolder as? AnalyseViewHolder
        val view = holder?.rootView?.findViewById<ConstraintLayout>(ViewIds.myAnalyzesSwipeView)
        k_2.f_2.d().a(view)
    }
}
