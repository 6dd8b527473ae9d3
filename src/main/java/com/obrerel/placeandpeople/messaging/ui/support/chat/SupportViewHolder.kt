/*
 * Shows one support message in the chat list. newInstance inflates support_chat_item without
 * attaching it, because the RecyclerView attaches it itself. The text views are looked up once per
 * holder, and bind refills them each time the holder is reused for another message.
 */
package com.obrerel.placeandpeople.messaging.ui.support.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.linkify
import com.obrerel.placeandpeople.common.longToTimeString
import com.obrerel.placeandpeople.messaging.data.entity.SupportMessage
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.ChatItemViewHolder

class SupportViewHolder(
    itemView: View
) : ChatItemViewHolder<SupportMessage>(itemView) {

    companion object {
        fun newInstance(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): SupportViewHolder {
            val view = inflater.inflate(R.layout.support_chat_item, parent, false)
            return SupportViewHolder(view)
        }
    }

    private val tvMessage: TextView = itemView.findViewById(R.id.tv_message)
    private val tvTime: TextView = itemView.findViewById(R.id.tv_time)


    override fun bind(data: SupportMessage) {
        tvMessage.text = data.message
        // Called after the text is set, so it works on the new message.
        tvMessage.linkify()
        // Throws if the message has no timestamp.
        tvTime.text = longToTimeString(data.ts!!)
    }
}
