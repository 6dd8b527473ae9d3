/*
 * Reads the preference code, the tapped bounds and the gender flag from its arguments. It turns
 * the code into a PreferenceCode for its drawable, its name and a random phrase, and after layout
 * slides the arrow under the tapped preference.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseBottomSheetDialogFragment
import com.obrerel.placeandpeople.common.PreferenceCode
import com.obrerel.placeandpeople.common.lazyBooleanArg
import com.obrerel.placeandpeople.common.lazyParcelableArg
import com.obrerel.placeandpeople.common.lazyStringArg
import com.obrerel.placeandpeople.databinding.BottomSheetPrefBinding
import com.obrerel.placeandpeople.searchprofile.ui.PrefPhrases.getRandomPhrase
import timber.log.Timber

/**
 * Shows a preference's icon, its name and one of its phrases in the wording for the gender. The
 * arrow points at rect, the tapped preference's bounds on screen. An unknown code closes the
 * sheet.
 */
class PrefBottomSheet : BaseBottomSheetDialogFragment(R.layout.bottom_sheet_pref) {

    private val binding by viewBinding(BottomSheetPrefBinding::bind)

    private val prefCode by lazyStringArg(PREF_CODE)
    private val rect by lazyParcelableArg<Rect>(RECT)
    private val isFemale by lazyBooleanArg(IS_FEMALE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pref = PreferenceCode.fromString(prefCode)
        // PreferenceCode.fromString gives null for a code it does not know; the sheet logs it and
        // closes before any view is filled.
        if (pref == null) {
            Timber.e("Unknown preference code $prefCode")
            dismiss()
            return
        }

        binding.image.setImageResource(pref.colorDrawableRes)
        binding.text.text = "${getString(pref.stringRes)}\n${getString(pref.getRandomPhrase(isFemale))}"

        // The arrow's screen position and width are known only after layout.
        binding.arrowDown.doOnLayout {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            // Moves the arrow's center onto the rect's center: a rect center of 540, an arrow left
            // edge at 100 and a width of 40 give 540 - 100 - 20 = 420.
            it.translationX = rect.exactCenterX() - location[0] - it.width / 2f
        }
    }

    companion object {
        private const val PREF_CODE = "pref_code"
        private const val RECT = "rect"
        private const val IS_FEMALE = "is_female"

        /**
         * Rect is Parcelable, so it fits in the arguments bundle.
         */
        fun newInstance(prefCode: String, rect: Rect, isFemale: Boolean) = PrefBottomSheet().apply {
            arguments = bundleOf(PREF_CODE to prefCode, RECT to rect, IS_FEMALE to isFemale)
        }
    }
}
