/*
 * Lets the user swipe a chat row toward the start edge to ask for its deletion, and paints a red
 * strip with a delete label behind the row while the finger drags it. The callback keeps its own
 * copy of the list in `items`, which must match the list the adapter shows, because every step
 * maps the holder's adapter position into it. isViewHolderReady guards each entry point and turns
 * off swipe for holders with no position or a position past that list. A finished swipe only hands
 * the item to OnSwipedListener; removing the row is up to the listener.
 */
package com.obrerel.placeandpeople.messaging.ui.listchat.adapter

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.messaging.data.entity.ChatWithUserInfo
import timber.log.Timber

class DeleteSwipeCallback(private val onSwipedListener: OnSwipedListener) : ItemTouchHelper.Callback() {
    
    /**
     * Must be reassigned whenever the adapter's list changes; a stale, shorter list makes the
     * extra rows unswipeable and logs an error.
     */
    var items: List<ChatWithUserInfo> = emptyList()

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (!isViewHolderReady(viewHolder)) {
            return 0
        }
        // No drag directions and START as the only swipe direction, which is leftward in
        // left-to-right layouts.
        return makeMovementFlags(0, ItemTouchHelper.START)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if ((!isViewHolderReady(viewHolder))) return
        
        // The position was checked against items just above, so this index is in range.
        val item = items[viewHolder.adapterPosition]
        onSwipedListener.onDelete(item)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Paints only while the finger is down; after release, the settle animation runs without
        // the background.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && isCurrentlyActive){
            if (isViewHolderReady(viewHolder)) {
                val context = recyclerView.context
                val itemView = viewHolder.itemView
                val resources = context.resources

                // A negative dX means the row moved left and left space free at its right edge; dX
                // = -120 paints the 120 px strip that ends at itemView.right.
                if (dX < 0) {
                    val paint = Paint().apply {
                        color = ContextCompat.getColor(context, R.color.red)
                    }
                    canvas.drawRect(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), paint)

                    val paintText = Paint(Paint.ANTI_ALIAS_FLAG)
                    val text = context.getString(R.string.chat_action_delete)
                    paintText.textSize = resources.getDimensionPixelSize(R.dimen.swipe_action_font_size).toFloat()
                    paintText.color = ContextCompat.getColor(context, R.color.white)

                    val margin = resources.getDimensionPixelOffset(R.dimen.swipe_action_text_margin)
                    val y = itemView.top + (itemView.bottom - itemView.top) / 2
                    // Right-aligns the label so that it ends margin pixels before the row's right
                    // edge.
                    val x = itemView.right - paintText.measureText(text) - margin

                    // ascent is negative, so subtracting half of descent + ascent moves the
                    // baseline down to centre the glyphs on y; with ascent -30 and descent 8 the
                    // baseline sits 11 px below y.
                    canvas.drawText(text, x, y - (paintText.descent() + paintText.ascent()) / 2, paintText)
                }
            }
        }
        // The base class moves the row by dX, so it is called on every path, even when nothing was
        // painted.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }



    /**
     * Checks if the viewHolder is ready for state change operations.
     */
    private fun isViewHolderReady(viewHolder: RecyclerView.ViewHolder): Boolean {
        val adapterPosition = viewHolder.adapterPosition

        // NO_POSITION is used while the holder is removed or the layout is
        // pending.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return false
        }
        if (adapterPosition >= items.size) {
            Timber.e("inconsistency detected, did you update the items?!")
            return false
        }
        return true
    }

    interface OnSwipedListener{
        fun onDelete(item: ChatWithUserInfo)
    }


}
