package com.obrerel.placeandpeople.searchprofile.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseBottomSheetDialogFragment
import com.obrerel.placeandpeople.common.gone
import com.obrerel.placeandpeople.common.lazyBooleanArg
import com.obrerel.placeandpeople.common.lazyParcelableArg
import com.obrerel.placeandpeople.databinding.BottomSheetBoostBinding

/**
 * Tells that the boost is on, or with noBoostsLeft that none is left. The arrow points at rect,
 * the boost button's bounds on screen. A tap on one of the sheet's bottom buttons closes the sheet
 * and hands that button's id to the parent as the result "button".
 */
class SuperBoostBottomSheet : BaseBottomSheetDialogFragment(R.layout.bottom_sheet_boost) {

    private val binding by viewBinding(BottomSheetBoostBinding::bind)

    private val rect by lazyParcelableArg<Rect>(RECT)
    private val noBoostsLeft by lazyBooleanArg(NO_BOOSTS_LEFT)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.text.setText(if (noBoostsLeft) R.string.boost_none_left else R.string.boost_active)

        binding.arrowDown.doOnLayout {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            it.translationX = rect.exactCenterX() - location[0] - it.width / 2f
        }

        // The sheet opens only where the boost button takes the start-chat slot.
        binding.bottomButtons.btnStartChat.gone()
        binding.bottomButtons.run {
            listOf(btnReturn, btnDislike, btnBoost, btnLike, btnMap)
        }.forEach { button ->
            button.setOnClickListener {
                setFragmentResult(BUTTON, bundleOf(BUTTON to button.id))
                dismiss()
            }
        }
    }

    companion object {
        private const val RECT = "rect"
        private const val NO_BOOSTS_LEFT = "no_boosts_left"
        private const val BUTTON = "button"

        fun newInstance(rect: Rect, noBoostsLeft: Boolean = false) = SuperBoostBottomSheet().apply {
            arguments = bundleOf(RECT to rect, NO_BOOSTS_LEFT to noBoostsLeft)
        }
    }
}
