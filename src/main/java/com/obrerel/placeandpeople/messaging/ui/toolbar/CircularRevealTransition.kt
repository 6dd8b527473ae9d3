/*
 * Reveals an appearing view as a circle that grows from the view's centre and hides a disappearing
 * one as the same circle shrinking.
 */
package com.obrerel.placeandpeople.messaging.ui.toolbar

import android.animation.Animator
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import kotlin.math.hypot

/**
 * Shows a view by a circle growing from its centre and hides it by the circle shrinking.
 */
class CircularRevealTransition : Visibility() {

    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator =
        ViewAnimationUtils.createCircularReveal(view, view.width / 2, view.height / 2, 0f, radius(view))

    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator =
        ViewAnimationUtils.createCircularReveal(view, view.width / 2, view.height / 2, radius(view), 0f)

    /**
     * Half the diagonal, so the circle just reaches the corners; a 200 by 100 view gives
     * hypot(100, 50), about 111.8.
     */
    private fun radius(view: View) = hypot(view.width / 2f, view.height / 2f)
}
