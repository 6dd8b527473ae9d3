/*
 * A day-separator row whose id is daysAgo as text, e.g. 2 gives "2".
 */
package com.obrerel.placeandpeople.messaging.ui.chat.adapter

data class DateLabel(val daysAgo: Int) : ChatItemData {

    override val id: String
        get() = daysAgo.toString()

    override val viewType: Int
        get() = ChatItemData.ViewType.DATE_LABEL
}
