package com.obrerel.placeandpeople.common

import android.animation.ObjectAnimator
import android.view.View

object AnimErrorField {

    /**
     * Shakes the view sideways for 400 ms and leaves it where it was.
     */
    fun showErrorFieldView(view: View) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 20f, -20f, 12f, -12f, 5f, -5f, 0f)
            .setDuration(400L)
            .start()
    }
}
