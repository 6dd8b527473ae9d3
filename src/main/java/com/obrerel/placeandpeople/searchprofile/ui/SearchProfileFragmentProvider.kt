/*
 * Returns the receiving fragment unchanged, as a provider of itself.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import androidx.fragment.app.Fragment

internal fun Fragment.provideFragment() = this
