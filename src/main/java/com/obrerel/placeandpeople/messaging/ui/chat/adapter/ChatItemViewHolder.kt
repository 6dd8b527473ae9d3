/*
 * Base holder that binds one kind of ChatItemData, typed by T, to its view.
 */
package com.obrerel.placeandpeople.messaging.ui.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ChatItemViewHolder<T : ChatItemData>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(data: T)
}
