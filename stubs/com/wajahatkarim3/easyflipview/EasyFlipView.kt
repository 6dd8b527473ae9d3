// Stand-in for the EasyFlipView library (not served here): a two-sided card, flipped without animation.
package com.wajahatkarim3.easyflipview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Holds two children: the first is the back side, the second (drawn on top) the front side.
 * Only the side shown is visible; it starts on the front.
 */
open class EasyFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var frontShown = true

    fun isFrontSide(): Boolean = frontShown

    fun isBackSide(): Boolean = !frontShown

    /** Shows the other side at once. */
    fun flipTheView() {
        frontShown = !frontShown
        showSides()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        showSides()
    }

    private fun showSides() {
        if (childCount < 2) return
        getChildAt(0).visibility = if (frontShown) View.GONE else View.VISIBLE
        getChildAt(1).visibility = if (frontShown) View.VISIBLE else View.GONE
    }
}
