/*
 * Wraps a list of support messages so they can be passed as a Parcelable.
 */
package com.obrerel.placeandpeople.messaging.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportChats(
    val chats: List<SupportMessage>
) : Parcelable
