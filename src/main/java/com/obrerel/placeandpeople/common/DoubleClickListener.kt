package com.obrerel.placeandpeople.common

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * A second click within [interval] ms is a double click; a single click is reported only once
 * that time has passed without a second one.
 */
abstract class DoubleClickListener(private val interval: Long = 300L) : View.OnClickListener {

    private val handler = Handler(Looper.getMainLooper())
    private var waiting = false
    private val singleClick = Runnable {
        waiting = false
        onSingleClick()
    }

    override fun onClick(view: View?) {
        if (waiting) {
            handler.removeCallbacks(singleClick)
            waiting = false
            onDoubleClick()
        } else {
            waiting = true
            handler.postDelayed(singleClick, interval)
        }
    }

    abstract fun onSingleClick()

    abstract fun onDoubleClick()
}
