package com.obrerel.placeandpeople.map.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The avatars of a marker, side by side.
 */
class CircleAvatarsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
