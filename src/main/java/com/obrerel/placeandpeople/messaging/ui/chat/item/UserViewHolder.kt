/*
 * Shows a message the user sent, with a status area driven by its state. bind sets the text, calls
 * linkify, then shows at most one of four status icons and shows the time only for delivered, read
 * and default messages. Each listed state sets all five status views, because a holder that is
 * bound again keeps whatever visibility its previous bind left. getDate formats the time exactly
 * as the received-message holder does.
 */
package com.obrerel.placeandpeople.messaging.ui.chat.item

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.linkify
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.ChatItemViewHolder
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.UserMessage
import java.util.Calendar
import java.util.Locale

class UserViewHolder(itemView: View) : ChatItemViewHolder<UserMessage>(itemView) {

    private val llStatus: ViewGroup = itemView.findViewById(R.id.ll_status)

    private val tvMessage: TextView = itemView.findViewById(R.id.tv_message)
    private val tvTime: TextView = itemView.findViewById(R.id.tv_time)
    private val ic_done: ImageView = itemView.findViewById(R.id.ic_done)
    private val ic_sending: ImageView = itemView.findViewById(R.id.ic_sending)
    private val ic_error: ImageView = itemView.findViewById(R.id.ic_error)
    private val ic_read: ImageView = itemView.findViewById(R.id.ic_read)

    override fun bind(data: UserMessage) {

        tvMessage.text = data.message
        tvMessage.linkify()

        // A state with no branch of its own falls to else, which changes no view.
        when (data.state) {

            // While sending, only the sending icon is visible; the time stays hidden, so ts is not
            // read.
            UserMessage.State.SENDING -> {
                ic_sending.visibility = View.VISIBLE
                ic_error.visibility = View.GONE
                ic_done.visibility = View.GONE
                tvTime.visibility = View.GONE
                ic_read.visibility = View.GONE
            }

            // Delivered shows the time together with the done icon.
            UserMessage.State.DELIVERED -> {
                tvTime.visibility = View.VISIBLE
                tvTime.text = getDate(data.ts)
                ic_done.visibility = View.VISIBLE
                ic_sending.visibility = View.GONE
                ic_error.visibility = View.GONE
                ic_read.visibility = View.GONE
            }

            // Read swaps the done icon for the read icon and keeps the time.
            UserMessage.State.READ -> {
                tvTime.visibility = View.VISIBLE
                tvTime.text = getDate(data.ts)
                ic_done.visibility = View.GONE
                ic_sending.visibility = View.GONE
                ic_error.visibility = View.GONE
                ic_read.visibility = View.VISIBLE
            }

            // On error only the error icon is visible, and no time is written.
            UserMessage.State.ERROR -> {
                ic_error.visibility = View.VISIBLE
                ic_done.visibility = View.GONE
                ic_sending.visibility = View.GONE
                tvTime.visibility = View.GONE
                ic_read.visibility = View.GONE
            }

            // Default shows the time with no status icon at all.
            UserMessage.State.DEFAULT -> {
                tvTime.visibility = View.VISIBLE
                tvTime.text = getDate(data.ts)
                ic_done.visibility = View.GONE
                ic_sending.visibility = View.GONE
                ic_error.visibility = View.GONE
                ic_read.visibility = View.GONE
            }
            else -> {}
        }
    }

    companion object {

        fun newInstance(inflater: LayoutInflater, parent: ViewGroup): UserViewHolder {
            val view = inflater.inflate(R.layout.chat_item_user, parent, false)
            return UserViewHolder(view)
        }

        /**
         * Treats ts as epoch milliseconds and returns 24-hour HH:mm in the default time zone, so
         * 9:05 in the evening becomes 21:05.
         */
        fun getDate(timestamp: Long): String {
            val calendar = Calendar.getInstance(Locale.getDefault())
            calendar.timeInMillis = timestamp
            return DateFormat.format("HH:mm", calendar).toString()
        }
    }

}
