/*
 * Feeds a RecyclerView of TopChatHolder rows from a list of ChatWithUserInfo. setItems replaces
 * the list and dispatches DiffUtil changes instead of a full refresh. Each bind also collects the
 * holder's disposable into disposableList for the owner.
 */
package com.obrerel.placeandpeople.messaging.ui.listchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obrerel.placeandpeople.messaging.data.entity.ChatWithUserInfo

import io.reactivex.rxjava3.disposables.CompositeDisposable

class TopChatAdapter(
    private val isOutgoing: Boolean,
    val chatItemAction: ChatItemAction
) : RecyclerView.Adapter<TopChatHolder>() {

    private var items: List<ChatWithUserInfo> = ArrayList()
    var disposableList: MutableList<CompositeDisposable> = ArrayList()

    fun setItems(items: List<ChatWithUserInfo>) {
        val oldItems = this.items
        this.items = items

        // Runs on the calling thread. With detectMoves false, a reordered chat shows as a removal
        // plus an insertion. Rows match by chatId, and their contents compare only chat, so a
        // change only to interlocutorInfo doesn't rebind the row.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldItems.size
            }

            override fun getNewListSize(): Int {
                return items.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition].chat.chatId == items[newItemPosition].chat.chatId
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition].chat == items[newItemPosition].chat
            }
        }, false)

        // Dispatched after items is reassigned, so the rebinds this triggers read the new list.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopChatHolder {
        return TopChatHolder.newInstance(isOutgoing, LayoutInflater.from(parent.context), parent, chatItemAction)
    }

    override fun onBindViewHolder(holder: TopChatHolder, position: Int) {
        holder.bind(items[position])

        // Adds holder.disposable[0] whenever the holder's compositeDisposable has entries after
        // binding.
        if (holder.compositeDisposable.size() > 0)
            disposableList.add(holder.disposable[0])
    }

    override fun getItemCount(): Int = items.size
}
