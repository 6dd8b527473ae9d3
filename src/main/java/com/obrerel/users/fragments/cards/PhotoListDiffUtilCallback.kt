/*
 * Tells a RecyclerView's DiffUtil how two photo lists of mixed Strings and Bitmaps differ, item by
 * item.
 */
package com.obrerel.users.fragments.cards

import android.graphics.Bitmap
import androidx.recyclerview.widget.DiffUtil

class PhotoListDiffUtilCallback(
    private val oldData: List<Any>,
    private val newData: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldData.size

    override fun getNewListSize() = newData.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldData[oldItemPosition]
        val newItem = newData[newItemPosition]

        return when {
            oldItem == newItem -> true
            // Two strings count as the same item only when exactly one is empty: "" → "a.jpg"
            // matches, "a.jpg" → "b.jpg" does not. areContentsTheSame then reports the filled slot
            // as changed, so it is rebound in place.
            oldItem is String && newItem is String -> oldItem.isEmpty() && newItem.isNotEmpty() || oldItem.isNotEmpty() && newItem.isEmpty()
            oldItem is Bitmap && newItem is Bitmap -> oldItem.sameAs(newItem)
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldData[oldItemPosition]
        val newItem = newData[newItemPosition]
        return oldItem == newItem
    }
}
