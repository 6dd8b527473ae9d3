/*
 * Shows a support message in an alert. newInstance stores the SupportMessage in the arguments
 * under "support_chat", and onViewCreated reads it back lazily to fill the message text. The OK
 * button runs the optional callback before dismissing.
 */
package com.obrerel.placeandpeople.common.alerts.support_alert

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.alerts.PlacePeBaseAlert
import com.obrerel.placeandpeople.common.lazyParcelableArg
import com.obrerel.placeandpeople.databinding.AlertSupportMessageBinding
import com.obrerel.placeandpeople.messaging.data.entity.SupportMessage

class SupportAlert : PlacePeBaseAlert(R.layout.alert_support_message) {

    private val binding by viewBinding(AlertSupportMessageBinding::bind)
    private val supportMessage by lazyParcelableArg<SupportMessage>("support_chat")

    protected var onOkBtnClicked: (() -> Unit)? = null

    companion object {

        fun newInstance(supportMessage: SupportMessage): SupportAlert {
            val fragment = SupportAlert()
            val args = Bundle()
            // This key must match the one read by supportMessage.
            args.putParcelable("support_chat", supportMessage)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMessage.text = supportMessage.message
        binding.okButton.setOnClickListener {
            onOkBtnClicked?.invoke()
            dismiss()
        }
    }

    /**
     * The callback is kept only in this field, not in the arguments, so a re-created alert starts
     * with no callback.
     */
    fun setOkBtnClickListener(lambda: () -> Unit) {
        onOkBtnClicked = lambda
    }
}
