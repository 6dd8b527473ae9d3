/*
 * Returns the receiving fragment itself, for use as its owner.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import androidx.fragment.app.Fragment

internal fun Fragment.provideFragmentOwner() = this
