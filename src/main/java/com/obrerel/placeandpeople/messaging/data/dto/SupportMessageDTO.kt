/*
 * Holds one support-chat message, built from a Firestore field map through from, and passed
 * between Android components as a Parcelable. writeToParcel and Creator must handle the fields in
 * the same order, because a Parcel is read back by position.
 */
package com.obrerel.placeandpeople.messaging.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName
import com.obrerel.placeandpeople.messaging.data.entity.SupportMessage.TypeSupportMessage

data class SupportMessageDTO(
    val chatId: String = "",
    @get:PropertyName("message")
    @set:PropertyName("message")
    var message: String = "",
    @get:PropertyName("receiver_uid")
    @set:PropertyName("receiver_uid")
    var receiver_uid: String = "",
    @get:PropertyName("is_read")
    @set:PropertyName("is_read")
    var is_read: Boolean = false,
    var ts: Long? = null,
    val typeSupportMessage: TypeSupportMessage
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(chatId)
        writeString(message)
        writeString(receiver_uid)
        writeInt(if (is_read) 1 else 0)
        // A nullable ts is written as a presence flag followed by the value, so ts 1700 writes 1
        // then 1700, and null writes only 0.
        ts?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        // Stored by enum name, so valueOf on read throws if the name is not a TypeSupportMessage
        // constant.
        writeString(typeSupportMessage.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SupportMessageDTO> {
        override fun createFromParcel(parcel: Parcel): SupportMessageDTO {
            // Reads fields back in write order; the ts flag decides whether a long follows, and
            // any nonzero int counts as is_read true.
            return SupportMessageDTO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                typeSupportMessage = TypeSupportMessage.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SupportMessageDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SupportMessageDTO> = Creator()

        fun from(
            chatId: String,
            map: Map<String, Any?>,
            typeSupportMessage: TypeSupportMessage
        ): SupportMessageDTO {
            // created_at must be a Timestamp and is converted to epoch milliseconds, while a
            // missing is_read counts as false.
            return SupportMessageDTO(
                chatId = chatId,
                message = map["message"].toString(),
                receiver_uid = map["receiver_uid"].toString(),
                ts = (map["created_at"] as Timestamp).toDate().time,
                is_read = (if (map["is_read"] == null) false else map["is_read"]) as Boolean,
                typeSupportMessage = typeSupportMessage
            )
        }
    }
}
