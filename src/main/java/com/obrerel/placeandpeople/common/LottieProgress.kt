/*
 * A progress overlay that inflates a Lottie animation and a blur frame into itself. progress
 * toggles both, starting a looping animation when shown and changing the blur frame's visibility
 * over 500 ms.
 */
package com.obrerel.placeandpeople.common

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.obrerel.placeandpeople.R

class LottieProgress @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var view: View

    lateinit var blurViewLoadingMap: FrameLayout

    lateinit var lottieProgress: LottieAnimationView

    init {
        view = LayoutInflater.from(context).inflate(R.layout.view_lottie_progress, this, true)
        lottieProgress = view.findViewById(R.id.lottie)
        blurViewLoadingMap = view.findViewById(R.id.blurViewLoadingMap)
    }

    fun progress(makeVisible: Boolean) {
        // Repeated show calls leave a running animation alone instead of restarting it.
        if (makeVisible && !lottieProgress.isAnimating) {
            lottieProgress.repeatCount = ValueAnimator.INFINITE
            lottieProgress.playAnimation()
        }
        // The 500 ms transition stops the loop once hiding has ended.
        blurViewLoadingMap.smoothChangeVisibility(makeVisible, 500L)
        {
            // Resetting repeatCount to 0 keeps a later play from looping until progress(true) sets
            // it to INFINITE again.
            lottieProgress.repeatCount = 0
            lottieProgress.cancelAnimation()
        }
    }
}
