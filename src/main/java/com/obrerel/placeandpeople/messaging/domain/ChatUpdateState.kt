/*
 * Pairs a previous and a current chat record; EMPTY builds both with ChatDTO.idle().
 */
package com.obrerel.placeandpeople.messaging.domain

import com.obrerel.placeandpeople.messaging.data.dto.ChatDTO

data class ChatUpdateState(val prevState: ChatDTO, val current: ChatDTO) {
    companion object {
        val EMPTY = ChatUpdateState(ChatDTO.idle(), ChatDTO.idle())
    }
}
