/*
 * Pairs the previous and current lists of chat records; EMPTY holds two empty lists.
 */
package com.obrerel.placeandpeople.messaging.domain

import com.obrerel.placeandpeople.messaging.data.dto.ChatDTO

data class ListChatUpdates(val prevState: List<ChatDTO>, val current: List<ChatDTO>) {

    companion object {
        val EMPTY = ListChatUpdates(emptyList(), emptyList())
    }
}
