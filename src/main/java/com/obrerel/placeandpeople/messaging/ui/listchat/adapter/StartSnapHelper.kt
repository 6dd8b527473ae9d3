/*
 * Snaps a horizontal list so that the child whose start edge lies nearest the list's padded start
 * ends up exactly there. The horizontal helper is used whatever the layout manager's orientation
 * is.
 */
package com.obrerel.placeandpeople.messaging.ui.listchat.adapter

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the item nearest the start of a horizontal list to its start edge.
 */
class StartSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        // For example, a child starting at 30 px with 16 px start padding gives 14 px, a forward
        // scroll of 14.
        return intArrayOf(helper.getDecoratedStart(targetView) - helper.startAfterPadding, 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        // Only children that are laid out are compared. With no children it returns null, and
        // nothing snaps.
        return (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { kotlin.math.abs(helper.getDecoratedStart(it) - helper.startAfterPadding) }
    }
}
