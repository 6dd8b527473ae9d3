/*
 * Binds the search-profile layout binding to the fragment's view, so it must run only after that
 * view exists.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.obrerel.placeandpeople.databinding.FragmentSearchProfileBinding

internal fun Fragment.provideViewBinding(): ViewBinding {
    return FragmentSearchProfileBinding.bind(requireView())
}
