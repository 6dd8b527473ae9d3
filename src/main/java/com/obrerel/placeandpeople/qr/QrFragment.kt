/*
 * Lets the user build a deep link from a chosen code type and typed text, turn it into a short
 * link through the injected use case, and show that short link as a QR image. A click on the
 * generate button builds the link and passes it to createLink. createLink waits for the short link
 * asynchronously; on success it writes the link into the link field and calls showCode to draw the
 * bitmap. Any edit to the text hides the image, so an old code is not left beside new input.
 */
package com.obrerel.placeandpeople.qr

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.setThrottleClickListener
import com.obrerel.placeandpeople.databinding.FragmentQrBinding
import com.obrerel.placeandpeople.deeplink.ShareDynamicLinkUseCase
import org.koin.android.ext.android.inject
import timber.log.Timber

class QrFragment : Fragment(R.layout.fragment_qr) {

    private val binding by viewBinding(FragmentQrBinding::bind)
    private val shareDynamicLinkUseCase by inject<ShareDynamicLinkUseCase>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
            with(binding) {
                btnGenerate.setThrottleClickListener({
                    // One of the two radio buttons must be checked; with none checked or any other
                    // id, the click throws IllegalArgumentException.
                    val type = when (binding.type.checkedRadioButtonId) {
                        promoModel.id -> "promoModel"
                        promoPlace.id -> "promoPlace"
                        else -> throw IllegalArgumentException("unknown code type")
                    }
                    // The text is trimmed first; empty input still gives a link that ends with the
                    // type segment and a slash.
                    val deepLink = "https://qr-links.example/${type}/${etText.text.toString().trim()}"
                    createLink(deepLink)
                }, 2_000)

                etText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // INVISIBLE, unlike GONE, keeps the view's layout size, so the width and
                        // height that showCode reads stay usable for the next code.
                        imageCode.visibility = View.INVISIBLE
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                })
            }

    private fun createLink(deepLink: String) {
        Timber.d("creating link $deepLink")
        shareDynamicLinkUseCase.getLinkBody(deepLink, null)
                .addOnSuccessListener {
                    // A link that comes after the screen has left is dropped.
                    if (view == null) return@addOnSuccessListener
                    val link = it.shortLink.toString()
                    binding.link.setText(link)
                    showCode(link)
                }.addOnFailureListener {
                    // The toast shows the exception's toString and is skipped when the fragment
                    // has no context.
                    Toast.makeText(context ?: return@addOnFailureListener, "$it", Toast.LENGTH_SHORT).show()
                }
    }

    private fun showCode(link: String) {
        val multiFormatWriter = MultiFormatWriter()
        try {
            // The QR is drawn at the image view's current pixel width and height, so the view must
            // already be laid out when this runs.
            val bitMatrix: BitMatrix = multiFormatWriter.encode(
                    link,
                    BarcodeFormat.QR_CODE,
                    binding.imageCode.width,
                    binding.imageCode.height
                                                               )

            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.createBitmap(bitMatrix)
            binding.imageCode.visibility = View.VISIBLE
            binding.imageCode.setImageBitmap(bitmap)

            // The keyboard is closed only after a code is shown; requireContext is reached only
            // after the success listener has checked that the view still exists.
            val imm: InputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etText.applicationWindowToken, 0)
        } catch (e: WriterException) {
            // Encoding errors are only printed: no message is shown and the image keeps its
            // previous visibility.
            e.printStackTrace()
        }
    }
}
