package com.obrerel.placeandpeople.common

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

fun View.show() { visibility = View.VISIBLE }

fun View.gone() { visibility = View.GONE }

fun View.invisible() { visibility = View.INVISIBLE }

/**
 * Makes the web addresses in the current text clickable; call it after setting the text.
 */
fun TextView.linkify() {
    Linkify.addLinks(this, Linkify.WEB_URLS)
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Makes the first occurrence of each link text in textView's text call its listener; texts not
 * found are skipped.
 */
fun makeLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) {
    val spannable = SpannableString(textView.text)
    links.forEach { (text, listener) ->
        val start = spannable.indexOf(text)
        if (start < 0) return@forEach
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)
        }, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.setText(spannable, TextView.BufferType.SPANNABLE)
}
