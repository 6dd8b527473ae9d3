/*
 * Runs the given callback when the animation ends, which for Android animators also follows a
 * cancel.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class SearchProfileSmoothShowListener(
    private val thenExecute: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        thenExecute()
    }
}
