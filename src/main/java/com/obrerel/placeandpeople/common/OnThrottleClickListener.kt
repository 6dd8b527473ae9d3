package com.obrerel.placeandpeople.common

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores click events which happen no more than [minClickInterval] milliseconds after the last processed click
 */
abstract class OnThrottleClickListener(
        private val minClickInterval: Long = 600
) : View.OnClickListener {

    /**
     * Starts at 0 and elapsedRealtime counts from boot, so the first click normally passes.
     */
    private var mLastClickTime: Long = 0

    override fun onClick(view: View?) {
        val currentClickTime = SystemClock.elapsedRealtime()
        // The boundary is inclusive: a click exactly minClickInterval ms later is still dropped.
        // Dropped clicks do not move mLastClickTime.
        if (currentClickTime - mLastClickTime <= minClickInterval) {
            return
        }
        mLastClickTime = currentClickTime

        onSingleClick(view)
    }

    /**
     * Invoked when there is a click that happens more than [minClickInterval] milliseconds after the last processed click
     *
     * @param view The view that was clicked.
     */

    abstract fun onSingleClick(view: View?)
}

/**
 * The default here is 700 ms, not the class default of 600 ms.
 */
fun View.setThrottleClickListener(action: (View?) -> Unit, millis: Long = 700L) = setOnClickListener(object : OnThrottleClickListener(millis) {
    override fun onSingleClick(view: View?) {
        action.invoke(view)
    }
})
