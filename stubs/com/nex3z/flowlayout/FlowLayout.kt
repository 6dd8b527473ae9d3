// Stand-in for the nex3z FlowLayout library (not served here): lays children out in wrapping rows.
package com.nex3z.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** Places children left to right, starting a new row when the next child does not fit the width. */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    /**
     * The nex3z library reads spacing settings from attrs, such as flChildSpacing and
     * flRowSpacing; this stub ignores attrs and packs children with no space between them or
     * between rows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var rowHeight = 0
        var usedWidth = 0
        var height = 0
        for (child in visibleChildren()) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight
                x = 0
                rowHeight = 0
            }
            x += w
            usedWidth = maxOf(usedWidth, x)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        height += rowHeight
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val right = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (child in visibleChildren()) {
            val w = child.measuredWidth
            if (x > paddingLeft && x + w > right) {
                y += rowHeight
                x = paddingLeft
                rowHeight = 0
            }
            child.layout(x, y, x + w, y + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }

    private fun visibleChildren(): List<View> =
        (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
}
