package com.obrerel.placeandpeople.arch

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obrerel.placeandpeople.Navigator

abstract class BaseBottomSheetDialogFragment(private val layoutId: Int) : BottomSheetDialogFragment(layoutId) {

    /**
     * First access needs an attached host activity implementing Navigator, else it throws.
     */
    protected val navigator: Navigator by lazy { requireActivity() as Navigator }
}
