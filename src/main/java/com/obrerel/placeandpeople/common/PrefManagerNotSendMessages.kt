/*
 * Keeps one draft string per key in the private not_send_messages preferences file; writes use
 * apply, so they reach disk asynchronously while later reads already see them.
 */
package com.obrerel.placeandpeople.common

import android.content.Context
import android.content.SharedPreferences

/**
 * Drafts of unsent chat messages, one per interlocutor uid.
 */
class PrefManagerNotSendMessages(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("not_send_messages", Context.MODE_PRIVATE)

    fun saveStringMessage(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun getStringMessage(key: String) = prefs.getString(key, null)

    fun clearByKeyMessage(key: String) = prefs.edit().remove(key).apply()
}
