package com.obrerel.placeandpeople.burger_actions.alert

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.alerts.PlacePeBaseAlert
import com.obrerel.placeandpeople.common.gone
import com.obrerel.placeandpeople.common.show
import com.obrerel.placeandpeople.databinding.AlertDialogBurgerReportBinding

/**
 *  Alert components:
 *
 *  [-title text-]
 *  [-(optional)reason field-]
 *  [-buttons-]
 */
class PlacePeBurgerReportAlert : PlacePeBaseAlert(R.layout.alert_dialog_burger_report) {

    /**
     * Usable only while the view exists; the reason is read from binding.etReason.
     */
    val binding by viewBinding(AlertDialogBurgerReportBinding::bind)

    companion object {
        private const val TITLE_TEXT = "title_text"
        private const val POSITIVE_BUTTON_TEXT = "positive_text"
        private const val NEGATIVE_BUTTON_TEXT = "negative_text"
        private const val WITH_CANCEL_BUTTON = "with_cancel_button"
        private const val WITH_REASON_TEXT = "with_reason_text"

        /**
         * As in PlacePeBurgerAlert, the click lambdas are not in the Bundle, so a recreated alert
         * has none and its buttons just dismiss.
         */
        private fun newInstance(builder: Builder) = PlacePeBurgerReportAlert().apply {
            arguments = Bundle().apply {
                putString(TITLE_TEXT, builder.title)
                putString(POSITIVE_BUTTON_TEXT, builder.positiveButtonText)
                putString(NEGATIVE_BUTTON_TEXT, builder.cancelButtonText)
                putBoolean(WITH_CANCEL_BUTTON, builder.withCancelButton)
                putBoolean(WITH_REASON_TEXT, builder.withReasonText)
            }
        }
    }

    class Builder {
        var title = "Default title"
        var positiveButtonText = "Default btn text"
        var cancelButtonText: String? = null
        var withCancelButton = false
        var withReasonText = false

        fun setTitle(title: String) = apply { this.title = title }

        /**
         * The report layout has no description, so there is nothing to hide.
         */
        fun withOutDescription() = apply { }
        fun withReasonText() = apply { this.withReasonText = true }
        fun setPositiveButtonText(text: String) = apply { this.positiveButtonText = text }
        fun withCancelButton() = apply { this.withCancelButton = true }
        fun setCancelButtonText(text: String) = apply { this.cancelButtonText = text }

        fun build() = newInstance(this)
    }

    private var onOkBtnClicked: (() -> Unit)? = null

    private var title: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var withCancelButton = false
    private var withReasonText = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(TITLE_TEXT)
            positiveText = it.getString(POSITIVE_BUTTON_TEXT)
            negativeText = it.getString(NEGATIVE_BUTTON_TEXT)
            withCancelButton = it.getBoolean(WITH_CANCEL_BUTTON, false)
            withReasonText = it.getBoolean(WITH_REASON_TEXT, false)
        }
        // As in PlacePeBurgerAlert, back and outside touches do not cancel the alert.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = title

        if (withReasonText) {
            binding.resonCl.show()
            binding.tvTitleReason.setText(R.string.report_reason)
        } else {
            binding.resonCl.gone()
        }

        // Unlike PlacePeBurgerAlert, the callback runs before the dismiss, so it can still read
        // the reason.
        binding.okButton.text = positiveText
        binding.okButton.setOnClickListener {
            onOkBtnClicked?.invoke()
            dismiss()
        }

        if (withCancelButton) {
            binding.cancelButton.show()
            binding.cancelButton.text = negativeText ?: getString(R.string.cancel)
            binding.cancelButton.setOnClickListener { dismiss() }
        } else {
            binding.cancelButton.gone()
        }
    }

    /**
     * The OK click dismisses the alert after this runs.
     */
    fun setOkBtnClickListener(lambda: () -> Unit) {
        onOkBtnClicked = lambda
    }
}
