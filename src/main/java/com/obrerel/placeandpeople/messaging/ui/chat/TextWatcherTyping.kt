/*
 * Reports after each edit whether the text grew, comparing the length saved before the change with
 * the length after, and passes this to subclasses as the typing flag.
 */
package com.obrerel.placeandpeople.messaging.ui.chat

import android.text.Editable
import android.text.TextWatcher

abstract class TextWatcherTyping : TextWatcher {

    private var lastLength = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        lastLength = s.length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable) {
        // A deletion or a same-length replacement gives false.
        afterTextChanged(s, lastLength < s.length)
    }

    abstract fun afterTextChanged(s: Editable, typing: Boolean)
}
