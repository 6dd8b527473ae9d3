package com.obrerel.placeandpeople.common.animation

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import com.obrerel.placeandpeople.R
import kotlin.math.cos
import kotlin.math.exp

object AnimationUtil {

    fun animateBounce(context: Context, view: View) {
        val myAnim: Animation =
            AnimationUtils.loadAnimation(context, R.anim.bounce)

        // Use custom animation interpolator to achieve the bounce effect
        val interpolator =
            BounceInterpolator(0.3, 25.0)
        // This is set after loading, so it overrides any interpolator declared in the bounce
        // animation resource.
        myAnim.interpolator = interpolator
        view.startAnimation(myAnim)
    }
}

/**
 * Overshoots and settles at 1: amplitude sets how slowly the swing dies out, frequency how often
 * it swings.
 */
class BounceInterpolator(private val amplitude: Double, private val frequency: Double) : Interpolator {
    override fun getInterpolation(time: Float) =
        (1 - exp(-time / amplitude) * cos(frequency * time)).toFloat()
}
