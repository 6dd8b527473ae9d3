/*
 * Sets the title and a close button, and lists every RulesModeratePhotoEnum value through
 * RulesPhotoAdapter.
 */
package com.obrerel.placeandpeople.myprofile.ui.onboarding

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseBottomSheetDialogFragment
import com.obrerel.placeandpeople.databinding.BottomSheetRulesBinding
import com.obrerel.placeandpeople.myprofile.ui.adapter.RulesPhotoAdapter

/**
 * The photo rules, one numbered line each.
 */
class RulesBottomFragment : BaseBottomSheetDialogFragment(R.layout.bottom_sheet_rules) {

    private val binding by viewBinding(BottomSheetRulesBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(R.string.rules_photo_title)
        binding.btnClose.setOnClickListener { dismiss() }
        // values() keeps declaration order, which matches each rule's position number, 1 to 4.
        binding.rvItemRules.adapter = RulesPhotoAdapter(RulesModeratePhotoEnum.values().toList())
    }
}
