/*
 * Maps a SupportMessageDTO to a SupportMessage by position; isShow is not passed and stays false.
 */
@file:JvmName("SupportMessageKt")

package com.obrerel.placeandpeople.messaging.data.entity

import com.obrerel.placeandpeople.messaging.data.dto.SupportMessageDTO

fun SupportMessageDTO.toUI() =
    SupportMessage(
        chatId,
        message,
        receiver_uid,
        ts,
        typeSupportMessage,
        is_read
    )
