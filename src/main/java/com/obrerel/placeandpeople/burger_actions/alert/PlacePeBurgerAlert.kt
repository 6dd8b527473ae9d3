/*
 * Builds and shows a configurable dialog. Builder collects texts, flags, an icon and a text color,
 * and build() copies them into the fragment's arguments Bundle. onCreate reads that Bundle back
 * into fields, and onViewCreated applies the fields to the inflated binding, hiding or showing
 * each optional part. Click callbacks travel separately through the set...Listener methods. Each
 * button's listener is chosen when the view is created, so callbacks must be set before that
 * point. onResume then sizes the window to the screen width minus a margin.
 */
package com.obrerel.placeandpeople.burger_actions.alert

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
import com.obrerel.placeandpeople.common.show
import com.obrerel.placeandpeople.databinding.AlertDialogBurgerBinding

/**
 *  Alert components:
 *
 *  [-title text-]
 *  [-description-]
 *  [-hint text-]
 *  [-(optional)icon-]
 *  [-buttons-]
 */
class PlacePeBurgerAlert : DialogFragment() {

    /**
     * Holds the inflated views from onCreateView until onDestroyView clears them; the binding
     * getter throws a NullPointerException if read outside that span.
     */
    var _binding: AlertDialogBurgerBinding? = null
    val binding get() = _binding!!

    companion object {
        private const val TITLE_TEXT = "title_text"
        private const val DESCRIPTION_TEXT = "description"
        private const val POSITIVE_BUTTON_TEXT = "positive_text"
        private const val NEGATIVE_BUTTON_TEXT = "negative_text"
        private const val NEURTAL_BUTTON_TEXT = "neutral_text"
        private const val POSITIVE_BUTTON_COLOR_TEXT = "positive_color_text"
        private const val HINT_TEXT = "hint_text"
        private const val IS_CANCELABLE = "is_cancelable"
        private const val WITH_CANCEL_BUTTON = "with_cancel_button"
        private const val WITH_NEUTRAL_BUTTON = "with_neutral_button"
        private const val WITH_HINT = "with_hint"
        private const val WITHOUT_POSITIVE_BUTTON = "without_positive_button"
        private const val WITHOUT_DESCRIPTION = "without_description"
        private const val WITH_ICON = "with_icon"
        private const val ICON_DRAWABLE = "icon_drawable"

        /**
         * Writes every Builder value into the arguments Bundle so that a fragment recreated by the
         * system can restore them in onCreate; callbacks are not written here and so are not
         * restored that way.
         */
        private fun newInstance(builder: Builder) = PlacePeBurgerAlert().apply {
            arguments = Bundle().apply {
                putString(TITLE_TEXT, builder.title)
                putString(DESCRIPTION_TEXT, builder.description)
                putString(POSITIVE_BUTTON_TEXT, builder.positiveButtonText)
                putString(NEGATIVE_BUTTON_TEXT, builder.cancelButtonText)
                putString(HINT_TEXT, builder.hintText)
                putBoolean(WITH_CANCEL_BUTTON, builder.withCancelButton)
                putBoolean(WITH_HINT, builder.withHint)
                putBoolean(WITHOUT_DESCRIPTION, builder.withOutDescription)
                putBoolean(WITHOUT_POSITIVE_BUTTON, builder.withOutPositiveButton)
                putBoolean(WITH_NEUTRAL_BUTTON, builder.withNeutralButton)
                putString(NEURTAL_BUTTON_TEXT, builder.neutralText)
                putBoolean(WITH_ICON, builder.withIcon)
                putInt(ICON_DRAWABLE, builder.icon)
                putInt(POSITIVE_BUTTON_COLOR_TEXT, builder.colorPositiveButtonText)
            }
        }
    }

    /**
     * Each setter and with-method returns the builder for chaining; the with-methods only turn a
     * flag on, so they cannot clear a flag once it is set.
     */
    class Builder {
        var title = "Default title"
        var description = "Default description"
        var positiveButtonText = "Default btn text"
        /**
         * A color resource id, not a color value: onViewCreated resolves it through
         * resources.getColor.
         */
        var colorPositiveButtonText = R.color.white
        var cancelButtonText: String? = null
        var neutralText: String? = null
        var hintText: String? = null
        var withCancelButton = false
        var withNeutralButton = false
        var withHint = false
        var withOutDescription = false
        var withOutPositiveButton = false
        var withIcon = false
        /**
         * Shown only when withIcon is also set; calling setIcon alone leaves the icon hidden.
         */
        var icon = R.drawable.ic_ok

        fun setTitle(title: String) = apply { this.title = title }
        fun setDescription(description: String) = apply { this.description = description }
        fun withNeutralButton() = apply { this.withNeutralButton = true }
        fun setNeutralButtonText(text: String) = apply { this.neutralText = text }
        fun setPositiveButtonText(text: String) = apply { this.positiveButtonText = text }
        fun setPositiveButtonColorText(color: Int) = apply { this.colorPositiveButtonText = color }
        fun setCancelButtonText(text: String) = apply { this.cancelButtonText = text }
        fun withCancelButton() = apply { this.withCancelButton = true }
        fun withOutPositiveButton() = apply { this.withOutPositiveButton = true }
        fun withHint() = apply { this.withHint = true }
        fun withOutDescription() = apply { this.withOutDescription = true }
        fun withIcon() = apply { this.withIcon = true }
        fun setIcon(iconRes: Int) = apply { this.icon = iconRes }
        fun setHintText(text: String) = apply { this.hintText = text }

        fun build() = newInstance(this)
    }

    /**
     * Read once, when the view is created, to choose each button's listener, so a callback set
     * after onViewCreated is never invoked.
     */
    protected var onOkBtnClicked: (() -> Unit)? = null
    protected var onCancelBtnClicked: (() -> Unit)? = null
    protected var onNeutralBtnClicked: (() -> Unit)? = null

    protected var title: String? = null
    protected var description: String? = null
    protected var positiveText: String? = null
    protected var negativeText: String? = null
    protected var hintText: String? = null
    protected var withCancelButton = false
    protected var withHint = false
    protected var withOutDescription = false
    protected var withOutPositiveButton = false
    protected var neutralText: String? = null
    protected var withNeutralButton = false
    protected var withIcon = false
    protected var icon: Int = 0
    protected var colorPositiveButtonText: Int = 0

    // dialog width: screen width minus 32dp
    private val density = Resources.getSystem().displayMetrics.density
    /**
     * Example: 1080 px wide at density 2.75 gives 1080 - 88 = 992 px, truncated by toInt in
     * onResume; this uses the system display metrics, not the fragment's own context.
     */
    private val width = Resources.getSystem().displayMetrics.widthPixels - (32 * density)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(TITLE_TEXT)
            description = it.getString(DESCRIPTION_TEXT)
            positiveText = it.getString(POSITIVE_BUTTON_TEXT)
            negativeText = it.getString(NEGATIVE_BUTTON_TEXT)
            hintText = it.getString(HINT_TEXT)
            // newInstance never writes IS_CANCELABLE, so this reads the default false and the
            // alert cannot be dismissed by back press or outside touch.
            isCancelable = it.getBoolean(IS_CANCELABLE, false)
            withCancelButton = it.getBoolean(WITH_CANCEL_BUTTON, false)
            withHint = it.getBoolean(WITH_HINT, false)
            withOutDescription = it.getBoolean(WITHOUT_DESCRIPTION, false)
            withOutPositiveButton = it.getBoolean(WITHOUT_POSITIVE_BUTTON, false)
            withNeutralButton = it.getBoolean(WITH_NEUTRAL_BUTTON, false)
            neutralText = it.getString(NEURTAL_BUTTON_TEXT)
            // getInt returns 0 for a missing key; newInstance always writes both ints, so the
            // Builder defaults arrive here unless arguments are absent.
            icon = it.getInt(ICON_DRAWABLE)
            colorPositiveButtonText = it.getInt(POSITIVE_BUTTON_COLOR_TEXT)
            withIcon = it.getBoolean(WITH_ICON)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Makes the window draw no background of its own behind the inflated layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = AlertDialogBurgerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okButton.setTextColor(resources.getColor(colorPositiveButtonText, null))

        // Hiding the positive button also hides lineOk, lineNeutral and lineCancel, whatever the
        // cancel and neutral flags say.
        if (withOutPositiveButton) {
            binding.okButton.gone()
            binding.lineOk.gone()
            binding.lineNeutral.gone()
            binding.lineCancel.gone()
        } else {
            // The branch is fixed at this point: if onOkBtnClicked is still null here, the button
            // only dismisses, even if a callback is set later.
            if (onOkBtnClicked != null) {
                binding.okButton.setOnClickListener {
                    // Dismisses before invoking the callback, so the callback runs while the
                    // dialog is already closing.
                    dismiss()
                    onOkBtnClicked?.invoke()
                }
            } else {
                binding.okButton.setOnClickListener {
                    dismiss()
                }
            }
            // positiveText can be null only when the fragment had no arguments; Builder always
            // supplies a string.
            binding.okButton.setText(positiveText)
        }

        binding.titleText.text = title

        if (!withOutDescription) {
            binding.descriptionText.text = description
        } else {
            binding.descriptionText.gone()
        }

        // Only the text is set here; the hint view's visibility is not changed, and without
        // setHintText the text is set to null.
        if (withHint) {
            binding.hintText.text = hintText
        }

        if (withCancelButton) {
            binding.cancelButton.show()
            // Falls back to R.string.cancel when setCancelButtonText was not called.
            if (negativeText != null) {
                binding.cancelButton.text = negativeText
            } else {
                binding.cancelButton.text = getString(R.string.cancel)
            }

            if (onCancelBtnClicked != null) {
                binding.cancelButton.setOnClickListener {
                    dismiss()
                    onCancelBtnClicked?.invoke()
                }
            } else {
                binding.cancelButton.setOnClickListener {
                    dismiss()
                }
            }
        }

        // The icon resource is applied only with withIcon; otherwise the icon view's visibility is
        // not changed.
        if (withIcon) {
            binding.icon.setImageResource(icon)
            binding.icon.show()
        }

        // same as cancel button but for neutral
        if (withNeutralButton) {
            binding.neutralButton.show()

            if (neutralText != null) {
                binding.neutralButton.text = neutralText
            } else {
                // The neutral button also falls back to R.string.cancel when no neutral text was
                // given.
                binding.neutralButton.text = getString(R.string.cancel)
            }

            if (onNeutralBtnClicked != null) {
                binding.neutralButton.setOnClickListener {
                    dismiss()
                    onNeutralBtnClicked?.invoke()
                }
            } else {
                binding.neutralButton.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views after they are destroyed; the config fields and callbacks stay on the
        // fragment.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sizing happens here, once the dialog window exists; dialog?.window!! throws if the
        // dialog or its window is null.
        val params = dialog?.window!!.attributes
        params.width = width.toInt()
        // The width is fixed from the screen while the height follows the content.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.dialog?.window?.attributes = params
    }

    /**
     * set on click for the buttons;
     * each click also dismisses the alert
     */

    fun setOkBtnClickListener(lambda: () -> Unit) {
        // Replaces any earlier callback; must be called before the view is created, since
        // onViewCreated reads it only once.
        onOkBtnClicked = lambda
    }

    fun setCancelBtnClickListener(lambda: () -> Unit) {
        onCancelBtnClicked = lambda
    }

    fun setNeutralBtnClickListener(lambda: () -> Unit) {
        onNeutralBtnClicked = lambda
    }
}
