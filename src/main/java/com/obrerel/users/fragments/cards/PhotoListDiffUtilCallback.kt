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
        val any = oldData[oldItemPosition]
        val any2 = newData[newItemPosition]

        return when {
            any == any2 -> true
            // Different strings count as the same item only when exactly one is empty, so an empty
            // slot filled with a value, or cleared, animates as a change in place.
            any is String && any2 is String -> any.isNullOrEmpty() && any2.isNotEmpty() || any.isNotEmpty() && any2.isNullOrEmpty()
            // Bitmaps are matched by size and pixel content, not by reference.
            any is Bitmap && any2 is Bitmap -> any.sameAs(any2)
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val any = oldData[oldItemPosition]
        val any2 = newData[newItemPosition]
        return any == any2
    }
}
