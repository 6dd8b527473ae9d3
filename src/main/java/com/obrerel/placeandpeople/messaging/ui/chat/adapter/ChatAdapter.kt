/*
 * Shows a chat as a RecyclerView list of user messages, interlocutor messages and date labels, all
 * held as ChatItemData. setItems swaps in a new list and lets DiffUtil post only the changed rows.
 * Each item's viewType routes onCreateViewHolder and onBindViewHolder to the matching holder.
 * Stable ids come from getItemId.
 */
package com.obrerel.placeandpeople.messaging.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.obrerel.placeandpeople.messaging.ui.chat.item.DateLabelViewHolder
import com.obrerel.placeandpeople.messaging.ui.chat.item.InterlocutorViewHolder
import com.obrerel.placeandpeople.messaging.ui.chat.item.UserViewHolder
import java.util.UUID

class ChatAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Current rows; setItems replaces this reference rather than editing the list in place.
     */
    private var items: MutableList<ChatItemData> = mutableListOf()

    init {
        // Makes RecyclerView track rows by getItemId, so an item's id must stay the same across
        // updates.
        setHasStableIds(true)
    }

    fun setItems(items: List<ChatItemData>) {
        val old = this.items
        // The field is set before the diff is dispatched, so rebinds triggered by
        // dispatchUpdatesTo already read the new list.
        this.items = items as MutableList<ChatItemData>

        val callback = object : DiffUtil.Callback() {

            override fun getOldListSize(): Int = old.size

            override fun getNewListSize(): Int = items.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = old[oldItemPosition]
                val newItem = items[newItemPosition]
                // Rows are the same item when ids match, e.g. two UserMessage objects with one
                // uid, even if their state differs.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = old[oldItemPosition]
                val newItem = items[newItemPosition]
                // Every branch ends in equals, so each class's equals decides content sameness;
                // for UserMessage a state change from SENDING to READ counts as changed and
                // rebinds the row.
                return if (oldItem is UserMessage && newItem is UserMessage) {
                    oldItem == newItem
                } else if (oldItem is InterlocutorMessage && newItem is InterlocutorMessage) {
                    oldItem == newItem
                } else oldItem == newItem
            }
        }

        // Runs synchronously on the calling thread, with move detection on.
        val diff = DiffUtil.calculateDiff(callback, true)
        diff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only three view types get a holder; any other value, SUPPORT_MESSAGE included, throws.
        return when (viewType) {
            ChatItemData.ViewType.USER_MESSAGE -> UserViewHolder.newInstance(
                inflater = LayoutInflater.from(parent.context),
                parent = parent
            )
            ChatItemData.ViewType.INTERLOCUTOR_MESSAGE -> InterlocutorViewHolder.newInstance(
                inflater = LayoutInflater.from(parent.context),
                parent = parent
            )
            ChatItemData.ViewType.DATE_LABEL -> DateLabelViewHolder.newInstance(
                inflater = LayoutInflater.from(parent.context),
                parent = parent
            )
            else -> throw IllegalArgumentException("Unsupported view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The item cast holds because each item class reports one fixed viewType, and that
            // value chose this holder in onCreateViewHolder.
            ChatItemData.ViewType.USER_MESSAGE -> (holder as UserViewHolder).bind(items[position] as UserMessage)
            ChatItemData.ViewType.INTERLOCUTOR_MESSAGE -> (holder as InterlocutorViewHolder).bind(items[position] as InterlocutorMessage)
            ChatItemData.ViewType.DATE_LABEL -> (holder as DateLabelViewHolder).bind(items[position] as DateLabel)
            else -> throw IllegalArgumentException("Unsupported type: ${holder.javaClass.simpleName}")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun getItemId(position: Int): Long {
        val id = items[position].id
        // Ids that are not UUIDs, such as a date label's, fall back to the id's hash, which stays
        // with the item when rows shift
        return try {
            // A UUID id keeps its upper 64 bits; a DateLabel id "3" is not a UUID and yields
            // "3".hashCode(), 51.
            UUID.fromString(id).mostSignificantBits
        } catch (e: IllegalArgumentException) {
            id.hashCode().toLong()
        }
    }
}
