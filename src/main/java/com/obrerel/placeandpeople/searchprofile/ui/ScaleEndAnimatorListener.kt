/*
 * Animator listener that clears the gesture listener's isScaleReturning flag once the animation
 * ends, whether it finished or was cancelled.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ScaleEndAnimatorListener internal constructor(
    private val gestureListener: SearchProfileGestureListener
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        gestureListener.isScaleReturning = false
    }
}
