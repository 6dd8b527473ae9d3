/*
 * Shows a message from the other party: bind puts the text into the message view, calls linkify on
 * that view once the text is in place, and fills the time view from the timestamp. newInstance
 * inflates the layout unattached and wraps it in a holder.
 */
package com.obrerel.placeandpeople.messaging.ui.chat.item

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.linkify
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.ChatItemViewHolder
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.InterlocutorMessage
import java.util.Calendar
import java.util.Locale

class InterlocutorViewHolder(itemView: View) : ChatItemViewHolder<InterlocutorMessage>(itemView) {

    private val tvMessage: TextView = itemView.findViewById(R.id.tv_interloc)
    private val tvTime: TextView = itemView.findViewById(R.id.tv_time)

    override fun bind(data: InterlocutorMessage) {

        tvMessage.text = data.message
        tvMessage.linkify()
        tvTime.text = getDate(data.ts)
    }

    companion object {

        fun newInstance(inflater: LayoutInflater, parent: ViewGroup): InterlocutorViewHolder {
            val view = inflater.inflate(R.layout.chat_item_interlocutor, parent, false)
            return InterlocutorViewHolder(view)
        }

        /**
         * Reads the timestamp as epoch milliseconds and prints it as 24-hour HH:mm in the device's
         * default time zone, dropping the date, so a message sent at 9:05 in the evening shows
         * 21:05.
         */
        fun getDate(timestamp: Long): String {
            val calendar = Calendar.getInstance(Locale.getDefault())
            calendar.timeInMillis = timestamp
            return DateFormat.format("HH:mm", calendar).toString()
        }
    }

}
