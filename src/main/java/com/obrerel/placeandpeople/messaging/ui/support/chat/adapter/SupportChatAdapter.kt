/*
 * Feeds a RecyclerView with a support chat made of support messages and date labels. The list
 * passed to setItems drives everything: getItemViewType reads each item's viewType,
 * onCreateViewHolder picks a holder for that type, and onBindViewHolder casts the item at the same
 * position to the matching class. Stable ids come from each item's id string.
 */
package com.obrerel.placeandpeople.messaging.ui.support.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrerel.placeandpeople.messaging.data.entity.SupportMessage
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.ChatItemData
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.DateLabel
import com.obrerel.placeandpeople.messaging.ui.chat.item.DateLabelViewHolder
import com.obrerel.placeandpeople.messaging.ui.support.chat.SupportViewHolder
import java.util.UUID

class SupportChatAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private var items: List<ChatItemData> = mutableListOf()

  init {
    // With stable ids on, getItemId must return the same Long for the same item across list
    // changes, and it derives that value from the item's id.
    setHasStableIds(true)
  }

  fun setItems(items: List<ChatItemData>) {
    this.items = items
  }

  // View type 3 is a support message, 2 is a date label
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      ChatItemData.ViewType.SUPPORT_MESSAGE -> {
        val inflater = LayoutInflater.from(parent.context)
        SupportViewHolder.newInstance(inflater, parent)
      }

      ChatItemData.ViewType.DATE_LABEL -> {
        val inflater = LayoutInflater.from(parent.context)
        DateLabelViewHolder.newInstance(inflater, parent)
      }

      else -> throw IllegalArgumentException("Unsupported view type: $viewType")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Any view type other than the two supported ones throws here, as in onCreateViewHolder, and
    // an item whose viewType does not match its class fails on the cast.
    when (holder.itemViewType) {
      ChatItemData.ViewType.SUPPORT_MESSAGE -> {
        (holder as SupportViewHolder).bind(items[position] as SupportMessage)
      }

      ChatItemData.ViewType.DATE_LABEL -> {
        (holder as DateLabelViewHolder).bind(items[position] as DateLabel)
      }

      else -> throw IllegalArgumentException("Unsupported type: ${holder.javaClass.simpleName}")
    }
  }

  override fun getItemCount(): Int = items.size

  override fun getItemId(position: Int): Long {
    return try {
      // Uses the high 64 bits of a UUID id. An id that is not a UUID falls back to its hash.
      UUID.fromString(items[position].id).mostSignificantBits
    } catch (e: IllegalArgumentException) {
      // For example, an id such as "msg-1" is not a UUID, so its String hash is used instead.
      items[position].id.hashCode().toLong()
    }
  }

  override fun getItemViewType(position: Int): Int {
    return items[position].viewType
  }

  fun getItem(position: Int): SupportMessage? {
    // Returns null for date labels, so callers can tell message rows from label rows.
    return if (items[position].viewType == ChatItemData.ViewType.SUPPORT_MESSAGE) items[position] as SupportMessage else null
  }

}
