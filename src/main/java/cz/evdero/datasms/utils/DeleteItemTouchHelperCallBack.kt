package cz.evdero.datasms.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cz.evdero.datasms.R

/**
 * Swipe-to-delete for a list: a row swiped to either side reports its adapter position to the
 * delete callback, while the strip it uncovers shows the delete icon. The row itself is not
 * removed here; the callback deletes the item, or redraws the row when the user cancels.
 */
class DeleteItemTouchHelperCallBack(context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * Null until setOnDeleteCallBack is called; a swipe before then reports nothing.
     */
    private var mOnDeleteCallBack: ((Int) -> Unit)? = null
    private val mBackground = ColorDrawable(ContextCompat.getColor(context, R.color.colorBackgroundDelete))
    /**
     * mutate() gives this drawable its own state, so setTint leaves other uses of ic_delete
     * uncoloured.
     */
    private val mIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete)?.mutate()?.apply {
        setTint(ContextCompat.getColor(context, R.color.colorIconDelete))
    }
    private val mIconLeftPadding = context.resources.getDimensionPixelSize(R.dimen.swipe_menu_foreground_layer_left_padding)
    private val mIconRightPadding = context.resources.getDimensionPixelSize(R.dimen.swipe_menu_foreground_layer_right_padding)

    fun setOnDeleteCallBack(callBack: (position: Int) -> Unit) {
        mOnDeleteCallBack = callBack
    }

    /**
     * The drag flags are 0, so moving is never started and never accepted.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item is gone, and the
        // callback gets it unchanged.
        mOnDeleteCallBack?.invoke(viewHolder.bindingAdapterPosition)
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
        val item = viewHolder.itemView
        // When dX is 0 the row is at rest and nothing is drawn beneath it.
        if (dX != 0f) {
            // For a row from 0 to 1000, dX = 300 gives the strip 0..300 and dX = -300 gives
            // 700..1000.
            val left = if (dX > 0) item.left else item.right + dX.toInt()
            val right = if (dX > 0) item.left + dX.toInt() else item.right
            mBackground.setBounds(left, item.top, right, item.bottom)
            mBackground.draw(c)
            mIcon?.let { icon ->
                val top = item.top + (item.height - icon.intrinsicHeight) / 2
                val iconLeft = if (dX > 0) item.left + mIconLeftPadding else item.right - mIconRightPadding - icon.intrinsicWidth
                icon.setBounds(iconLeft, top, iconLeft + icon.intrinsicWidth, top + icon.intrinsicHeight)
                // Only the uncovered strip shows the icon, so it slides in with the row.
                c.save()
                c.clipRect(left, item.top, right, item.bottom)
                icon.draw(c)
                c.restore()
            }
        }
        // The background is drawn first; super then moves the row by dX, so the row covers all but
        // the strip.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
