package com.obrerel.placeandpeople.common

import android.content.Context
import androidx.annotation.StringRes

/**
 * Gives view models string resources without holding a view.
 */
class ResourceManager(private val context: Context) {

    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
