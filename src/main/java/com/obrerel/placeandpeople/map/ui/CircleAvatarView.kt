/*
 * Shows a picture cropped to fill a 40 dp square and clipped to the oval of its own bounds.
 * Because width and height are equal, the oval is a circle.
 */
package com.obrerel.placeandpeople.map.ui

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import com.obrerel.placeandpeople.common.DimensionsUtil

/**
 * A user's avatar on a map marker: the picture clipped to a circle.
 */
class CircleAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        outlineProvider = object : ViewOutlineProvider() {
            // The outline is computed from the view's current size on each call, so the clip
            // follows the view through layout changes.
            override fun getOutline(view: View, outline: Outline) = outline.setOval(0, 0, view.width, view.height)
        }
        clipToOutline = true
    }

    init {
        val size = DimensionsUtil.dpToPx(40f, context)
        addView(imageView, LayoutParams(size, size))
    }
}
