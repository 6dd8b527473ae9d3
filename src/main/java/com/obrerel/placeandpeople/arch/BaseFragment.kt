/*
 * Base fragment that inflates its layout through Fragment's constructor and casts the host
 * activity to Navigator on first use.
 */
package com.obrerel.placeandpeople.arch

import androidx.fragment.app.Fragment

import com.obrerel.placeandpeople.Navigator

abstract class BaseFragment(private val layoutId: Int) : Fragment(layoutId) {

    protected val navigator: Navigator by lazy { requireActivity() as Navigator }
}
