/*
 * Dialog that shows a fixed moderation layout through view binding, with an OK button that
 * dismisses it and can run a caller's callback. Part of the hint text becomes a link that opens
 * the rules bottom sheet. The binding lives from onCreateView to onDestroyView, and the window is
 * resized on every resume to screen width minus 32dp. The callback must be set through
 * setOkBtnClickListener before the view is created, because the button listener is chosen once in
 * onViewCreated.
 */
package com.obrerel.placeandpeople.common.alerts

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.makeLinks
import com.obrerel.placeandpeople.databinding.AlertDialogModerateBinding
import com.obrerel.placeandpeople.myprofile.ui.onboarding.RulesBottomFragment

class PlacePeModerateAlert : DialogFragment() {

    var _binding: AlertDialogModerateBinding? = null
    protected var onOkBtnClicked: (() -> Unit)? = null

    val binding get() = _binding!!

    private val density = Resources.getSystem().displayMetrics.density
    /**
     * Computed from system display metrics when the fragment is constructed; for example, 720px at
     * density 1.5 gives 720 − 48 = 672px.
     */
    private val width = Resources.getSystem().displayMetrics.widthPixels - 32 * density


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = AlertDialogModerateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (onOkBtnClicked != null) {
            binding.okButton.setOnClickListener {
                dismiss()
                onOkBtnClicked?.invoke()
            }
        } else
            binding.okButton.setOnClickListener { dismiss()}
        // The same part2 string is placed inside part1 and then passed to makeLinks, so the click
        // handler is tied to that embedded text.
        binding.tvHintRules.text = getString(R.string.tv_rules_part1, getString(R.string.tv_rules_part2))
        makeLinks(
            binding.tvHintRules, Pair(
                getString(R.string.tv_rules_part2),
                View.OnClickListener {
                    RulesBottomFragment().show(
                        childFragmentManager,
                        "as"
                    )
                }
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Set layout
        dialog?.window!!.attributes.apply {
            width = this@PlacePeModerateAlert.width.toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }.let { params ->
            dialog?.window?.attributes = params
        }
    }

    fun setOkBtnClickListener(lambda: () -> Unit) {
        onOkBtnClicked = lambda
    }

}
