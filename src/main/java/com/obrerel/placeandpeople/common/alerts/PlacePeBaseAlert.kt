/*
 * Base dialog fragment that inflates the given layout and clears the window background so only the
 * layout's own drawing shows. On every start it sizes the window to screen width minus 32dp, with
 * height wrapping the content.
 */
package com.obrerel.placeandpeople.common.alerts

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

abstract class PlacePeBaseAlert(contentLayoutId: Int) : DialogFragment(contentLayoutId) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        val scale = Resources.getSystem().displayMetrics.density
        // Screen width minus 16dp on each side
        val dialogWidth = Resources.getSystem().displayMetrics.widthPixels - 32 * scale
        // Set layout
        val params = dialog?.window!!.attributes
        // Example: a screen 1080px wide at density 2.0 gives 1080 − 64 = 1016px, and the float is
        // truncated here.
        params.width = dialogWidth.toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }
}
