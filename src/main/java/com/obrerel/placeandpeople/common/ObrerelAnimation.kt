/*
 * Extension functions on View that fade it in or out by animating alpha, or shrink its width and
 * height to zero while keeping their ratio. Each one builds a ValueAnimator, writes every animated
 * value straight onto the view, and starts it at once. The end callback runs only after a fade-out
 * or after the shrink.
 */
package com.obrerel.placeandpeople.common

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * The fade starts from the current alpha, so a second call during a fade carries on from where it
 * is. When showing, the view becomes VISIBLE before the first frame. When hiding, it becomes GONE
 * only at the end. doOnEnd is invoked only on the hide path.
 */
fun View.smoothChangeVisibility(makeVisible: Boolean, duration: Long = 300, doOnEnd: () -> Unit = {}) {
    val valueAnimator = ValueAnimator.ofFloat(this.alpha, if (makeVisible) 1f else 0f)
    valueAnimator.duration = duration
    valueAnimator.interpolator = AccelerateInterpolator()
    valueAnimator.addUpdateListener {
        this.alpha = it.animatedValue as Float
    }

    if (makeVisible) {
        this.visibility = View.VISIBLE
    } else  valueAnimator.addListener(object: Animator.AnimatorListener{
        override fun onAnimationEnd(animator: Animator) {
            this@smoothChangeVisibility.visibility = View.GONE
            doOnEnd.invoke()
        }

        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {}
    })

    valueAnimator.start()
}

fun View.animateSize(onEnd: () -> Unit = {}) {
    val initialWidth = width.toFloat()
    val targetWidth = 0f

    val initialHeight = height.toFloat()
    // k is the height/width ratio. For example, 200x100 gives k = 0.5, so an animated width of 100
    // sets the height to 50.
    val k = initialHeight / initialWidth

    val valueAnimator = ValueAnimator.ofFloat(initialWidth, targetWidth)
    valueAnimator.duration = 250L
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.addUpdateListener {
        val value = it.animatedValue as Float
        layoutParams.width = value.toInt()
        layoutParams.height = (value * k).toInt()
        // The layout params are changed in place, so requestLayout is needed for each new size to
        // be applied.
        requestLayout()
    }
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            onEnd()
        }

        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {}
    })
    valueAnimator.start()

}
