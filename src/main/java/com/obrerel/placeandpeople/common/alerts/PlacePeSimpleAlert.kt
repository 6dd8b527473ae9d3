/*
 * Configurable alert dialog built through a nested Builder. The builder's values are written into
 * the fragment's argument bundle, read back into fields in onCreate, and applied to the bound
 * views in onViewCreated. Title, description, icon and positive text are always applied; the
 * cancel and neutral buttons and a single-button divider appear only for certain combinations of
 * flags and texts. Button callbacks live in plain fields and must be set through the setter
 * methods before the view is created, because each listener is attached once in onViewCreated. The
 * window is resized to screen width minus 32dp on every resume.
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
import com.obrerel.placeandpeople.common.gone
import com.obrerel.placeandpeople.databinding.FragmentSimpleDialogBinding

class PlacePeSimpleAlert : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that span.
     */
    var _binding: FragmentSimpleDialogBinding? = null

    protected var onOkBtnClicked: (() -> Unit)? = null
    protected var onCancelBtnClicked: (() -> Unit)? = null
    protected var onNeutralBtnClicked: (() -> Unit)? = null
    protected var title: String? = null
    protected var description: String? = null
    protected var positiveText: String? = null
    protected var neitralText: String? = null
    protected var negativeText: String? = null
    /**
     * Drawable resource id; it stays 0 if the fragment has no arguments, as when it is created
     * without the Builder.
     */
    protected var icon: Int = 0
    protected var withCancelButton: Boolean = false
    protected var withOutPositiveButton: Boolean = false

    val binding get() = _binding!!

    private val density = Resources.getSystem().displayMetrics.density
    private val width = Resources.getSystem().displayMetrics.widthPixels - 32 * density

    /**
     * Bundle keys shared by newInstance and onCreate; each value written in one is read under the
     * same key in the other.
     */
    companion object {
        private const val TITLE_TEXT = "title_text"
        private const val DESCRIPTION_TEXT = "description"
        private const val POSITIVE_BUTTON_TEXT = "positive_text"
        private const val NEITRAL_BUTTON_TEXT = "neitral_text"
        private const val NEGATIVE_BUTTON_TEXT = "negative_text"
        private const val ICON_DRAWABLE = "icon_drawable"
        private const val IS_CANCELABLE = "is_cancelable"
        private const val WITH_CANCEL_BUTTON = "with_cancel_button"
        private const val WITHOUT_POSITIVE_BUTTON = "with_out_positive_button"

        /**
         * Private, so callers reach it through Builder.build; it copies every builder field into a
         * new Bundle set as the fragment's arguments.
         */
        private fun newInstance(builder: Builder): PlacePeSimpleAlert {
            val fragment = PlacePeSimpleAlert()

            val bundle = Bundle()
            bundle.putString(TITLE_TEXT, builder.title)
            bundle.putString(DESCRIPTION_TEXT, builder.description)
            bundle.putString(POSITIVE_BUTTON_TEXT, builder.positiveButtonText)
            bundle.putString(NEITRAL_BUTTON_TEXT, builder.neitralButtonText)
            bundle.putString(NEGATIVE_BUTTON_TEXT, builder.negativeButtonText)
            bundle.putInt(ICON_DRAWABLE, builder.icon)
            bundle.putBoolean(WITH_CANCEL_BUTTON, builder.withCancelButton)
            bundle.putBoolean(IS_CANCELABLE, builder.isCancelable)
            bundle.putBoolean(WITHOUT_POSITIVE_BUTTON, builder.withOutPositiveButton)

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the dialog settings with defaults; each setter returns the builder for chaining, and
     * build passes it to newInstance. Neutral and negative texts default to null, which keeps the
     * neutral button hidden and gives the cancel button its fallback label.
     */
    class Builder {
        var title:String = "Default title"
        var description: String = "Default description"
        var positiveButtonText: String = "Default btn text"
        var neitralButtonText: String? = null
        var negativeButtonText: String? = null
        var isCancelable = false
        var icon = R.drawable.ic_icon_warning
        var withCancelButton = false
        var withOutPositiveButton = false

        fun title(title: String) = apply{ this.title = title }
        fun description(description: String) = apply { this.description = description }
        fun positiveButtonText(text: String) = apply { this.positiveButtonText = text }
        fun neitralButtonText(text: String) = apply{ this.neitralButtonText = text }
        fun negativeButtonText(text: String)= apply{ this.negativeButtonText = text }
        fun cancelable(isCancelable: Boolean) = apply{ this.isCancelable = isCancelable }
        fun icon(iconRes:Int) = apply{ this.icon = iconRes }
        fun setWithCancelButton() = apply{ this.withCancelButton = true }
        fun setWithOutPositiveButton() = apply{ this.withOutPositiveButton = true }
        fun build() = newInstance(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fields keep their initial values if no arguments were set. isCancelable here is the
        // DialogFragment property, so back presses and outside taps dismiss the dialog only when
        // the builder enabled it.
        arguments?.run {
            title = getString(TITLE_TEXT)
            description = getString(DESCRIPTION_TEXT)
            positiveText = getString(POSITIVE_BUTTON_TEXT)
            neitralText = getString(NEITRAL_BUTTON_TEXT)
            negativeText = getString(NEGATIVE_BUTTON_TEXT)
            icon = getInt(ICON_DRAWABLE)
            isCancelable = getBoolean(IS_CANCELABLE, false)
            withCancelButton = getBoolean(WITH_CANCEL_BUTTON, false)
            withOutPositiveButton = getBoolean(WITHOUT_POSITIVE_BUTTON, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = FragmentSimpleDialogBinding.inflate(inflater, container, false)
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
            binding.okButton.setOnClickListener { dismiss() }

        binding.run {
            titleText.text = title
            descriptionText.text = description
            okButton.text = positiveText
            icSimple.setImageResource(icon)

            if (withCancelButton) {
                cancelDivider.visibility = View.VISIBLE
                cancelButton.visibility = View.VISIBLE
                // A null negative text falls back to the shared cancel string resource.
                if (negativeText != null)
                    cancelButton.text = negativeText
                else cancelButton.text = getString(R.string.cancel)
                if (onCancelBtnClicked != null) {
                    binding.cancelButton.setOnClickListener {
                        dismiss()
                        onCancelBtnClicked?.invoke()
                    }
                } else {
                    binding.cancelButton.setOnClickListener { dismiss() }
                }
            }
            // Hiding happens after the OK text and listener were set, so those simply go unused.
            if (withOutPositiveButton) okButton.gone()

            // The neutral button has no fallback label: it is shown only when a text was given,
            // and its click dismisses before running the optional callback.
            if (neitralText != null) {
                neitralButton.visibility = View.VISIBLE
                neitralButton.text = neitralText
                neitralDivider.visibility = View.VISIBLE

                neitralButton.text = neitralText
                neitralButton.setOnClickListener {
                    dismiss()
                    onNeutralBtnClicked?.invoke()
                }

            }
            // Example: setWithCancelButton and setWithOutPositiveButton with no neutral text leave
            // the cancel button alone, so this divider shows; adding a neutral text keeps it
            // hidden.
            if (withOutPositiveButton && withCancelButton && neitralText == null) {
                singleButtonDivider.visibility = View.VISIBLE
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on each resume, so the width is applied again after returning from the background. The
     * width was computed once at construction from system metrics; for example, 1440px at density
     * 3.0 gives 1344px.
     */
    override fun onResume() {
        super.onResume()
        // Set layout
        dialog?.window!!.attributes.apply {
            width = this@PlacePeSimpleAlert.width.toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }.let { params ->
            dialog?.window?.attributes = params
        }
    }

    fun setOkBtnClickListener(lambda: () -> Unit) {
        onOkBtnClicked = lambda
    }

    fun setCancelBtnClickListener(lambda: () -> Unit) {
        onCancelBtnClicked = lambda
    }

    fun setNeutralBtnClickListener(lambda: () -> Unit) {
        onNeutralBtnClicked = lambda
    }

}
