/*
 * Defines what every chat row gives ChatAdapter: a string id for diffing and stable ids, and an
 * int view type that picks the row's holder.
 */
package com.obrerel.placeandpeople.messaging.ui.chat.adapter

import androidx.annotation.IntDef

interface ChatItemData {
    val id: String
    val viewType: Int

    /**
     * Lint limits values marked with ViewType to these four constants.
     */
    @IntDef(value = [
        ViewType.USER_MESSAGE,
        ViewType.INTERLOCUTOR_MESSAGE,
        ViewType.DATE_LABEL,
        ViewType.SUPPORT_MESSAGE])
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ViewType {
        companion object {
            const val USER_MESSAGE = 0
            const val INTERLOCUTOR_MESSAGE = 1
            const val DATE_LABEL = 2
            const val SUPPORT_MESSAGE = 3
        }
    }
}
