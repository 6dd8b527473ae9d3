/*
 * Converts dp to whole pixels using the display density, rounding to the nearest integer.
 */
package com.obrerel.placeandpeople.common

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

object DimensionsUtil {

    fun dpToPx(dp: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
            .roundToInt()
}
