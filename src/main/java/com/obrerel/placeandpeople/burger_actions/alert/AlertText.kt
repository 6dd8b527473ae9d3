package com.obrerel.placeandpeople.burger_actions.alert

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * The alert layouts hold only their root, so the text view is added here.
 */
internal fun LinearLayout.addAlertText(@StringRes textRes: Int) {
    addView(TextView(context).apply {
        gravity = Gravity.CENTER
        setText(textRes)
    })
}
