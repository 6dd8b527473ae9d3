/*
 * Base bottom sheet that inflates the layout id passed to its constructor and gives subclasses the
 * host activity as a Navigator.
 */
package com.obrerel.placeandpeople.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obrerel.placeandpeople.Navigator

abstract class BaseBottomSheetDialogFragment(private val layoutId: Int) : BottomSheetDialogFragment() {

    /**
     * Resolved on first access, so it throws if the fragment is not attached or if the activity
     * does not implement Navigator.
     */
    protected val navigator: Navigator by lazy { requireActivity() as Navigator }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)
}
