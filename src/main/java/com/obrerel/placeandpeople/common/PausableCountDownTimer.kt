/*
 * Countdown driven by a Handler bound to the looper of the thread that creates it. A single
 * runnable calls onTick with the remaining time, subtracts one interval, and reposts itself. Once
 * the remaining time reaches zero or less, it calls onFinish and stops. Pausing makes the next
 * queued run do nothing, and resume restarts the chain.
 */
package com.obrerel.placeandpeople.common

import android.os.Handler
import timber.log.Timber

class PausableCountDownTimer(
        private val totalTimeMillis: Long,
        private val intervalMillis: Long,
        private val onTick: (Long) -> Unit,
        private val onFinish: () -> Unit
) {
    private var remainingMillis: Long = totalTimeMillis
    var isPaused: Boolean = false
    var isCanceled: Boolean = false
    private val handler = Handler()
    private lateinit var countDownRunnable: Runnable


    init {
        countDownRunnable = object : Runnable {
            override fun run() {
                if (!isPaused) {
                    // With total 1000 and interval 300, the ticks report 1000, 700, 400 and 100.
                    // The next run sees -200 and finishes.
                    if (remainingMillis <= 0) {
                        onFinish.invoke()
                    } else {
                        onTick.invoke(remainingMillis)
                        remainingMillis -= intervalMillis
                        handler.postDelayed(this, intervalMillis)
                    }
                }
            }
        }
    }

    fun start() {
        Timber.e("start timer")
        isPaused = false
        isCanceled = false
        // The first tick arrives one interval after start. remainingMillis is not reset, so
        // calling start after cancel continues from the time that was left.
        handler.postDelayed(countDownRunnable, intervalMillis)
    }

    fun pause() {
        Timber.e("pause timer")
        isPaused = true
    }

    fun resume() {
        Timber.e("resume timer")
        isPaused = false
        // A run still queued from before the pause is dropped, so only one chain goes on.
        handler.removeCallbacks(countDownRunnable)
        // Posting with no delay makes the first tick after resume fire immediately.
        handler.post(countDownRunnable)
    }

    fun cancel() {
        Timber.e("cancel timer")
        isCanceled = true
        handler.removeCallbacks(countDownRunnable)
    }
}
