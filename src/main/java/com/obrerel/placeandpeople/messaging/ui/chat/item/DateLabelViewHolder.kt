/*
 * Turns a DateLabel's daysAgo count into the text of a chat day separator: fixed strings for today
 * and yesterday, otherwise a localized day and month. newInstance inflates the layout without
 * attaching it, leaving that to the caller.
 */
package com.obrerel.placeandpeople.messaging.ui.chat.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.ChatItemViewHolder
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.DateLabel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateLabelViewHolder(itemView: View) : ChatItemViewHolder<DateLabel>(itemView) {

    private val tvDate: TextView = itemView.findViewById(R.id.date)

    override fun bind(data: DateLabel) {

        tvDate.text = with(tvDate.context) {
            when (data.daysAgo) {
                0 -> getString(R.string.days_today)
                1 -> getString(R.string.days_yesterday)
                else -> {
                    // Starts from the current moment and steps back daysAgo days, so 5 gives the
                    // date five days before today; add rolls over month and year boundaries.
                    val calendar = Calendar.getInstance().apply {
                        add(Calendar.DAY_OF_YEAR, -data.daysAgo)
                    }
                    // Prints the day number and full month name with no year, such as 7 March in
                    // an English locale.
                    val dateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
                    dateFormat.format(calendar.time)
                }
            }
        }
    }

    companion object {

        fun newInstance(inflater: LayoutInflater, parent: ViewGroup): DateLabelViewHolder {
            val view = inflater.inflate(R.layout.chat_item_date, parent, false)
            return DateLabelViewHolder(view)
        }
    }
}
