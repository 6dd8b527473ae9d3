/*
 * A single-child ViewGroup that ignores its own measure specs and sizes itself from the view two
 * levels up: the full measured width of that grandparent and heightFraction of its measured
 * height. The child is measured with exactly those sizes and laid out inside this view's padding.
 */
package com.obrerel.placeandpeople.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.obrerel.placeandpeople.R

class GrandParentLayout @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    private val heightFraction: Float

    init {
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.GrandParentLayout,
                0, 0)

        try {
            // Leaving it unset gives 1f, the grandparent's full height.
            heightFraction = a.getFloat(R.styleable.GrandParentLayout_heightFraction, 1f)
        } finally {
            a.recycle()
        }
    }

    /**
     * Requires parent.parent to be a View; otherwise the cast throws during measure or layout.
     */
    private val grandParent: View
        get() = parent.parent as View

    private val child: View?
        get() = children.firstOrNull()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        checkChildCount()


        val parentWidth = this.grandParent.measuredWidth
        val parentHeight = this.grandParent.measuredHeight


        // Example: a grandparent measured at 1800 px tall with heightFraction 0.4 gives 720 px,
        // and toInt truncates any fraction of a pixel.
        val height = (parentHeight * heightFraction).toInt()


        val newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        val newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)

        child?.measure(newWidthMeasureSpec, newHeightMeasureSpec)

        setMeasuredDimension(parentWidth, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        // The child is laid out to the fractional height measured above.
        child?.layout(paddingLeft, paddingTop, grandParent.measuredWidth - paddingRight, measuredHeight - paddingBottom)
    }

    private fun checkChildCount() {
        // Zero children is allowed, since child is then null and both measure and layout skip it.
        if (childCount > 1) {
            throw IllegalArgumentException("this layout can hold only a single child")
        }
    }

}
