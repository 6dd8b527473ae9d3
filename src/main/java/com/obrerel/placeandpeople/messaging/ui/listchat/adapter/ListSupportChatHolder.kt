/*
 * Binds one support chat row: a fixed place title and icon, the last message text and an unread
 * badge. A full bind sets everything and installs a click listener that hands the bound item to
 * ChatItemAction. update applies the adapter's change Bundle, rewrites only the message text, then
 * recomputes the badge from the item passed in. Holders are built through newInstance, which
 * inflates item_support_chat without attaching it, since RecyclerView adds the view itself.
 */
package com.obrerel.placeandpeople.messaging.ui.listchat.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.gone
import com.obrerel.placeandpeople.common.show
import com.obrerel.placeandpeople.messaging.data.entity.ChatWithUserInfo

class ListSupportChatHolder(itemView: View, val chatItemAction: ChatItemAction) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun newInstance(inflater: LayoutInflater,
                        parent: ViewGroup,
                        listener: ChatItemAction,
        ) = ListSupportChatHolder(
            inflater.inflate(R.layout.item_support_chat, parent, false), listener
        )
    }

    /**
     * Views are looked up once per holder and reused across recycled binds.
     */
    private val rlMessage = itemView.findViewById<RelativeLayout>(R.id.rl_support_chat)
    private val userPhotoImage = itemView.findViewById<ImageView>(R.id.userPhotoImage)
    private val tvInterlocutorName = itemView.findViewById<TextView>(R.id.tvInterlocutorName)
    private val tvLastMessage = itemView.findViewById<TextView>(R.id.tv_support_message)
    private val tvUnread = itemView.findViewById<TextView>(R.id.tv_count_unread_support_message)

    /**
     * The name and photo are fixed resources, so only the message, the click target and the
     * indicators depend on the item.
     */
    fun bind(chatWithUserInfo: ChatWithUserInfo) {
        val context = itemView.context
        tvInterlocutorName.text = context.getString(R.string.place)
        tvLastMessage.text = chatWithUserInfo.chat.message

        rlMessage.setOnClickListener {
            chatItemAction.onChatClicked(chatWithUserInfo)
        }
        userPhotoImage.setImageResource(R.drawable.icon_place_chat)

        showIndicators(chatWithUserInfo)
    }

    private fun showIndicators(chatWithUserInfo: ChatWithUserInfo) {
        tvUnread.isVisible =
            (!chatWithUserInfo.isLastMessageOutgoing() && !chatWithUserInfo.isLastMessageReadByMe())
                || !chatWithUserInfo.chat.isReadByReceiver

        // The count text is set only for a positive count, so 3 shows "3"; zero or less takes the
        // gone branch.
        if (chatWithUserInfo.unreadMessageCount > 0) {
            tvUnread.show()
            tvUnread.text = chatWithUserInfo.unreadMessageCount.toString()
        } else {
            tvUnread.gone()
        }
    }

    fun update(bundle: Bundle, chatWithUserInfo: ChatWithUserInfo) {
        var lastMessage: String? = null
        var lastMessageAt: Long? = null
        // Only "message" and "last_message_at" are read; "is_typing" is ignored here, but the
        // message sent with it still refreshes the text.
        for (key in bundle.keySet()) {
            if (key == "message") {
                lastMessage = bundle.getString(key)
            }
            if (key == "last_message_at") {
                lastMessageAt = bundle.getLong(key)
            }
        }
        lastMessage?.let {
            tvLastMessage.text = lastMessage
        }

        if (lastMessage != null && lastMessageAt != null) {
            tvLastMessage.text = lastMessage
        }
        // Recomputed on every payload bind from the current item, because the unread count travels
        // in no payload key.
        showIndicators(chatWithUserInfo)
    }
}
