/*
 * Draws a row of equal-width bars, one per page, separated by fixed gaps. The bar at activePage
 * uses the active paint and the rest use the inactive one. Changing activePage or pages triggers a
 * redraw. Width comes from the layout, and height from a dimension resource plus vertical padding.
 */
package com.obrerel.placeandpeople.myprofile.ui.expanded

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.obrerel.placeandpeople.R

import kotlin.properties.Delegates

class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var activePage: Int by Delegates.observable(0) { _, _, _ -> invalidate() }

    var pages: Int by Delegates.observable(0) { _, _, _ -> invalidate() }

    private val intervalWidth = resources.getDimension(R.dimen.page_indicator_interval)

    private val activePaint = Paint().apply {
        color = resources.getColor(R.color.page_indicator_active, null)
    }

    private val inactivePaint = Paint().apply {
        color = resources.getColor(R.color.page_indicator_inactive, null)
    }

    /**
     * Splits the width left after the pages - 1 gaps evenly. For example, width 300, gap 10 and 3
     * pages give (300 - 20) / 3 ≈ 93.3 per bar, with bars starting at 0, 103.3 and 206.7 and the
     * last ending at 300.
     */
    private val indicatorWidth: Float
        get() = if (pages > 1) {
            (width.toFloat() - intervalWidth * (pages - 1)) / pages
        } else {
            0f
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = resources.getDimensionPixelSize(R.dimen.page_indicator_height) +
                paddingTop + paddingBottom
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, desiredHeight)
    }

    override fun onDraw(canvas: Canvas?) {
        // With one page or none, nothing is drawn.
        if (pages > 1) {
            for (i in 0 until pages) {
                val start = i * (indicatorWidth + intervalWidth)
                val end = start + indicatorWidth

                val paint = if (i == activePage) activePaint else inactivePaint

                canvas?.drawRect(
                    start,
                    paddingTop.toFloat(),
                    end,
                    height.toFloat() ,
                    paint
                )
            }
        }

    }
}
