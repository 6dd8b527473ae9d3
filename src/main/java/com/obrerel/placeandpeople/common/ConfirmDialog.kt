/*
 * Shows a message dialog with a title, an icon, an ok button and optional cancel and neutral
 * buttons. Builder collects the texts and flags, newInstance packs them into the fragment
 * arguments, onCreate reads them back and onViewCreated binds them to the inflated layout. Every
 * button dismisses the dialog, and only the ok button can also run a caller callback. onResume
 * sets the window width to the screen width less 32 dp.
 */
package com.obrerel.placeandpeople.common

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.databinding.ConfirmDialogBinding

class ConfirmDialog : DialogFragment() {

    private lateinit var binding: ConfirmDialogBinding

    protected var title: String? = null

    protected var description: String? = null

    protected var positiveText: String? = null

    protected var neutralText: String? = null

    protected var icon = 0

    protected var withCancelButton = false

    /**
     * The width is the screen width less 32 dp, taken from the system resources: 1080 px at
     * density 2.0 gives 1080 - 64 = 1016 px.
     */
    private val density = Resources.getSystem().displayMetrics.density
    private val width = (Resources.getSystem().displayMetrics.widthPixels - 32 * density)

    protected var onOkBtnClicked: (() -> Unit)? = null

    /**
     * The settings are read back from the arguments, which survive fragment recreation; with no
     * arguments, every field keeps its default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            title = args.getString(TITLE_TEXT)
            description = args.getString(DESCRIPTION_TEXT)
            positiveText = args.getString(POSITIVE_BUTTON_TEXT)
            neutralText = args.getString(NEUTRAL_BUTTON_TEXT)
            icon = args.getInt(ICON_DRAWABLE)
            isCancelable = args.getBoolean(IS_CANCELABLE, false)
            withCancelButton = args.getBoolean(WITH_CANCEL_BUTTON, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clearing the window background leaves only the inflated layout's own background to be
        // drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = ConfirmDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no callback is set by this point, ok only dismisses, even if one is set later. The
        // callback is held in a field rather than in the arguments, so it is lost when the
        // fragment is recreated.
        onOkBtnClicked?.let {
            binding.okButton.setOnClickListener {
                // The dialog is dismissed first, and then the callback runs; the callback is read
                // from the field at click time.
                dismiss()
                onOkBtnClicked?.invoke()
            }
        } ?: run {
            binding.okButton.setOnClickListener { dismiss() }
        }

        binding.titleText.text = title
        binding.descriptionText.text = description
        binding.okButton.text = positiveText
        binding.icSimple.setImageResource(icon)

        // The cancel button and its divider are made visible only here, and the cancel button only
        // dismisses.
        if (withCancelButton) {
            binding.cancelDivider.visibility = View.VISIBLE
            binding.cancelButton.run {
                visibility = View.VISIBLE
                setOnClickListener { dismiss() }
            }
        }

        // A null neutral text, which is the Builder default, leaves the neutral button and its
        // divider untouched; otherwise the button shows the text and only dismisses.
        neutralText?.let {
            binding.neutralButton.run {
                visibility = View.VISIBLE
                text = it
            }
            binding.neutralDivider.visibility = View.VISIBLE
            binding.neutralButton.setOnClickListener { dismiss() }
        }
    }

    override fun onResume() {
        super.onResume()

        // The width is set again on every resume, once the window exists; the !! throws if the
        // dialog has no window.
        val params = dialog?.window!!.attributes
        params.width = width.toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }

    fun setOkBtnClickListener(lambda: (() -> Unit)) {
        onOkBtnClicked = lambda
    }

    /**
     * The chainable setters overwrite the defaults below, and build passes the builder to
     * newInstance.
     */
    class Builder {
        var title: String = "Default title"
        var description: String = "Default description"
        var positiveButtonText: String = "Default btn text"
        var neutralButtonText: String? = null
        var icon: Int = R.drawable.ic_warning
        var withCancelButton: Boolean = false
        var isCancelable = false

        fun setTitle(title: String) = apply { this.title = title }
        fun setDescription(description: String) = apply { this.description = description }
        fun setPositiveButtonText(text: String) = apply { this.positiveButtonText = text }
        fun setNeutralButtonText(text: String) = apply { this.neutralButtonText = text }
        fun setCancelable(isCancelable: Boolean) = apply { this.isCancelable = isCancelable }
        fun setIcon(iconRes: Int) = apply { this.icon = iconRes }
        /**
         * This setter takes no argument, so the cancel button can be turned on but not back off.
         */
        fun setWithCancelButton() = apply { this.withCancelButton = true }

        fun build(): ConfirmDialog {
            return newInstance(this)
        }
    }

    companion object {
        private const val TITLE_TEXT = "title_text"
        private const val DESCRIPTION_TEXT = "description"
        private const val POSITIVE_BUTTON_TEXT = "positive_text"
        private const val NEUTRAL_BUTTON_TEXT = "neutral_text"
        private const val ICON_DRAWABLE = "icon_drawable"
        private const val WITH_CANCEL_BUTTON = "with_cancel_button"
        private const val IS_CANCELABLE = "is_cancelable"

        /**
         * Every builder value goes into the arguments Bundle; a null neutralButtonText is stored
         * as null and comes back as null in onCreate.
         */
        private fun newInstance(builder: Builder): ConfirmDialog {
            val dialog = ConfirmDialog()
            val args = Bundle()
            args.putString(TITLE_TEXT, builder.title)
            args.putString(DESCRIPTION_TEXT, builder.description)
            args.putString(POSITIVE_BUTTON_TEXT, builder.positiveButtonText)
            args.putString(NEUTRAL_BUTTON_TEXT, builder.neutralButtonText)
            args.putInt(ICON_DRAWABLE, builder.icon)
            args.putBoolean(WITH_CANCEL_BUTTON, builder.withCancelButton)
            args.putBoolean(IS_CANCELABLE, builder.isCancelable)
            dialog.arguments = args
            return dialog
        }

    }

}
