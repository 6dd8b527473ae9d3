/*
 * Item contract giving each row a layout type and a string id, plus the two type constants.
 */
package com.obrerel.placeandpeople.messaging.ui.listchat.adapter

interface ListChatItemData {

    val viewType: Int

    val id: String

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ViewType {
        companion object {
            const val USER_MESSAGE = 0
            const val SUPPORT_MESSAGE = 1
        }
    }
}
