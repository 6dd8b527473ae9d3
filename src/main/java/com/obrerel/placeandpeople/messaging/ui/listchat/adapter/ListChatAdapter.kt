/*
 * Shows the chat list in a RecyclerView with two row layouts, user chat and support chat, chosen
 * by each item's viewType. setItems swaps in the new list and lets DiffUtil work out the changes.
 * It matches rows by chatId and, for a changed row, builds a Bundle of only the changed chat
 * fields, so holders can update text in place. Taps reach chatItemAction through the holders. The
 * first CompositeDisposable of each user chat holder is collected in disposableList, so its owner
 * can dispose of them all at once.
 */
package com.obrerel.placeandpeople.messaging.ui.listchat.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obrerel.placeandpeople.messaging.data.entity.ChatWithUserInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID

class ListChatAdapter(val chatItemAction: ChatItemAction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced, never mutated, by setItems; the DiffUtil callback compares the previous reference
     * with the new one.
     */
    private var items: List<ChatWithUserInfo> = ArrayList()
    var disposableList: MutableList<CompositeDisposable> = ArrayList()

    fun setItems(newItems: List<ChatWithUserInfo>) {
        val oldItems = items
        // Assigned before dispatchUpdatesTo, because the binds and getItemViewType calls that it
        // triggers read items and must see the new list.
        items = newItems
        // Runs synchronously on the calling thread; with detectMoves false, a reordered chat shows
        // up as a removal plus an insertion.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

                return oldItems[oldItemPosition].chat.chatId == items[newItemPosition].chat.chatId
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // The whole ChatWithUserInfo is compared, so a new unread count or interlocutor
                // info rebinds the row too.
                return oldItems[oldItemPosition] == items[newItemPosition]
            }

            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = items.size

            // Keys must match those read in the holders' `update`. With no chat key changed, no
            // payload is given, so the row is bound in full.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val old = oldItems[oldItemPosition]
                val new = items[newItemPosition]
                val bundle = Bundle()
                if (new.chat.message != old.chat.message) {
                    bundle.putString("message", new.chat.message)
                }
                if (new.chat.lastMessageAt != old.chat.lastMessageAt) {
                    bundle.putLong("last_message_at", new.chat.lastMessageAt)
                }

                // A typing change also carries the message, so the row's text is rewritten even if
                // the message itself is unchanged; a second put of "message" just overwrites the
                // same value.
                if (new.chat.isTyping != old.chat.isTyping) {
                    bundle.putBoolean("is_typing", new.chat.isTyping)
                    bundle.putString("message", new.chat.message)
                }

                // For example, a row where only the unread count changed ends here with an empty
                // bundle.
                return if (bundle.isEmpty) null else bundle
            }

        }, false).dispatchUpdatesTo(this)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            ListChatItemData.ViewType.USER_MESSAGE -> ListUsersChatHolder.newInstance(LayoutInflater.from(parent.context), parent, chatItemAction)
            ListChatItemData.ViewType.SUPPORT_MESSAGE -> ListSupportChatHolder.newInstance(LayoutInflater.from(parent.context), parent, chatItemAction)
            else -> throw IllegalArgumentException("Unsupported view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ListChatItemData.ViewType.USER_MESSAGE -> (holder as ListUsersChatHolder).apply {
                bind(items[position])
                // Each bind appends the holder's first CompositeDisposable once, so the owner of
                // `disposableList` can clear them together.
                if (disposable[0] !in disposableList) {
                    disposableList.add(disposable[0])
                }
            }
            ListChatItemData.ViewType.SUPPORT_MESSAGE -> (holder as ListSupportChatHolder).bind(items[position])
            else -> throw IllegalArgumentException("Unsupported type: ${holder::class.java.simpleName}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, as after the null payload from setItems.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            when (holder.itemViewType) {
                ListChatItemData.ViewType.USER_MESSAGE -> (holder as ListUsersChatHolder).apply {
                    // Every payload merged for this bind is applied, in the order they came.
                    payloads.forEach { update(it as Bundle, items[position]) }
                    if (disposable[0] !in disposableList) disposableList.add(disposable[0])
                }
                // Support holders keep no disposable, so nothing is added to disposableList here.
                ListChatItemData.ViewType.SUPPORT_MESSAGE -> payloads.forEach { (holder as ListSupportChatHolder).update(it as Bundle, items[position]) }
                else -> throw IllegalArgumentException("Unsupported type: ${holder::class.java.simpleName}")
            }
        }

    }


    override fun getItemCount() = items.size

    /**
     * The holder type comes from the item itself, so each item must report USER_MESSAGE or
     * SUPPORT_MESSAGE, or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int) = items[position].viewType

    /**
     * A UUID-formatted id yields its upper 64 bits; an id that does not parse, such as "abc",
     * falls back to the row position.
     */
    override fun getItemId(position: Int): Long = try {
        UUID.fromString(items[position].id).mostSignificantBits
    } catch (e: IllegalArgumentException) {
        position.toLong()
    }

}
