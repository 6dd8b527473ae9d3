package com.obrerel.placeandpeople.auth.ui

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseBottomSheetDialogFragment
import com.obrerel.placeandpeople.databinding.BottomSheetBlockedBinding

/**
 * The notice a blocked user gets instead of the app; it cannot be dismissed, back closes the app.
 */
class BlockedBottomSheet : BaseBottomSheetDialogFragment(R.layout.bottom_sheet_blocked) {

    private val binding by viewBinding(BottomSheetBlockedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        binding.tvBlockTitle.setText(R.string.user_blocked_title)
        binding.tvHint.setText(R.string.user_blocked_hint)
        binding.btnBack.setOnClickListener { navigator.closeApp() }
    }
}
