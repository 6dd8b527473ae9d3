/*
 * Shows one chat row in a RecyclerView list: the interlocutor's name and photo, the last message,
 * a click callback, and indicators that depend on who sent the last message and who has read it.
 * bind fills the views and starts a 5-second Rx interval that re-runs showTimeLeft on the main
 * thread. update applies partial Bundle payloads without a full rebind and restarts the interval
 * when a new message with a timestamp arrives. The interval lives in one CompositeDisposable,
 * exposed through the CallbackDisposable list so an owner can dispose it.
 */
package com.obrerel.placeandpeople.messaging.ui.listchat.adapter

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.messaging.data.entity.ChatWithUserInfo

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The row-click handler in bind reports the bound item to the chatItemAction given here.
 */
class ListUsersChatHolder(
    itemView: View,
    private val chatItemAction: ChatItemAction
) : RecyclerView.ViewHolder(itemView), CallbackDisposable {

    private val rlMessage: RelativeLayout = itemView.findViewById(R.id.rlMessage)
    private val userPhotoImage: ImageView = itemView.findViewById(R.id.userPhotoImage)
    private val tvInterlocutorName: TextView = itemView.findViewById(R.id.tvInterlocutorName)
    private val tvLastMessage: TextView = itemView.findViewById(R.id.tvLastMessage)

    private val unreadIndicator: View = itemView.findViewById(R.id.chat_unread_in)
    private val tvReplyReminder: TextView = itemView.findViewById(R.id.tvReplyReminder)
    private val ivSentRead: ImageView = itemView.findViewById(R.id.ivSentRead)
    private val userPhotoContainer: View = itemView.findViewById(R.id.avatar_container)

    /**
     * One container is reused across binds; clear() disposes the previous interval but leaves the
     * container usable, so a recycled holder replaces its timer rather than adding a second one.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds at most this holder's single compositeDisposable, because updateTimer adds it only
     * while the list is empty.
     */
    private var disposableList: MutableList<CompositeDisposable> = ArrayList()

    fun getChatItemAction(): ChatItemAction = chatItemAction

    fun bind(chatWithUserInfo: ChatWithUserInfo) {
        val context = itemView.context

        // A null or empty full name falls back to the chat_no_name string.
        tvInterlocutorName.text = if (chatWithUserInfo.interlocutorInfo.fullName.isNullOrEmpty()) {
            context.getString(R.string.chat_no_name)
        } else {
            chatWithUserInfo.interlocutorInfo.fullName
        }

        tvLastMessage.text = chatWithUserInfo.chat.message

        userPhotoImage.clipToOutline = true
        // Coil loads the photo asynchronously into userPhotoImage and shows the stub circle while
        // loading and when loading fails.
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(chatWithUserInfo.interlocutorInfo.profileImageUrl)
                .placeholder(R.drawable.avatar_stub_circle)
                .error(R.drawable.avatar_stub_circle)
                .target(userPhotoImage)
                .build()
        )

        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows.
        rlMessage.setOnClickListener {
            chatItemAction.onChatClicked(chatWithUserInfo)
        }

        showTimeLeft(chatWithUserInfo)
        updateTimer(chatWithUserInfo)
        showIndicators(chatWithUserInfo)
    }

    /**
     * Incoming and unread gives the unread dot, incoming and read by me gives the reply reminder,
     * and outgoing and read by the interlocutor gives the sent-read icon. At most one of the three
     * is visible, and none is for an outgoing message the interlocutor hasn't read.
     */
    private fun showIndicators(chatWithUserInfo: ChatWithUserInfo) {
        unreadIndicator.visibility = if (
            !chatWithUserInfo.isLastMessageOutgoing() && !chatWithUserInfo.isLastMessageReadByMe()
        ) View.VISIBLE else View.GONE

        tvReplyReminder.visibility = if (
            !chatWithUserInfo.isLastMessageOutgoing() && chatWithUserInfo.isLastMessageReadByMe()
        ) View.VISIBLE else View.GONE

        ivSentRead.visibility = if (
            chatWithUserInfo.isLastMessageOutgoing() &&
            chatWithUserInfo.isLastMessageReadByInterlocutor()
        ) View.VISIBLE else View.GONE

        // The avatar ring is green for an outgoing last message and red for an incoming one.
        val bg = if (chatWithUserInfo.isLastMessageOutgoing()) R.drawable.circle_green
        else R.drawable.circle_red
        userPhotoContainer.setBackgroundResource(bg)
    }

    // Re-evaluates the remaining chat time every 5 seconds
    private fun updateTimer(chatWithUserInfo: ChatWithUserInfo) {
        if (compositeDisposable.size() > 0) compositeDisposable.clear()
        // The first tick comes only after 5 seconds, which is why bind calls showTimeLeft directly
        // first. Ticks are observed on the main thread because showTimeLeft changes views. The
        // captured item is used until updateTimer is called again.
        val disposable = Observable.interval(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showTimeLeft(chatWithUserInfo) }
        compositeDisposable.add(disposable)
        if (disposableList.isEmpty()) disposableList.add(compositeDisposable)
    }

    /**
     * Reads only the keys present in the payload, and a missing key leaves its value null. For
     * example, a bundle holding only is_typing=true changes no text, because message stays null.
     */
    fun update(bundle: Bundle, chatWithUserInfo: ChatWithUserInfo) {
        var isTyping: Boolean? = null
        var message: String? = null
        var lastMessageAt: Long? = null
        for (key in bundle.keySet()) {
            if (key == "message") message = bundle.getString(key)
            if (key == "last_message_at") lastMessageAt = bundle.getLong(key)
            if (key == "is_typing") isTyping = bundle.getBoolean(key)
        }
        if (isTyping != null && message != null) {
            if (isTyping)
                tvLastMessage.setText(R.string.chat_is_typing)
            else
                tvLastMessage.text = message
        }

        // A new message with its timestamp restarts the countdown. Its text shows unless the
        // interlocutor is typing.
        if (message != null && lastMessageAt != null) {
            compositeDisposable.clear()
            if (isTyping != true) tvLastMessage.text = message
            updateTimer(chatWithUserInfo)
        }

        // Indicators and time left are recomputed from chatWithUserInfo, not from the bundle, so
        // the caller must pass an item that already holds the new state.
        showIndicators(chatWithUserInfo)
        showTimeLeft(chatWithUserInfo)
    }

    private fun showTimeLeft(chatWithUserInfo: ChatWithUserInfo) {
        // chatTtl and lastMessageAt are in milliseconds. For example, a TTL of 86,400,000 ms gives
        // 86,400 s, and a last message sent 3,600,000 ms ago leaves 86,400 − 3,600 = 82,800 s.
        val totalSecondsTtl = (chatWithUserInfo.chat.chatTtl / 1000).toInt()
        val passedTime = Date().time - chatWithUserInfo.chat.lastMessageAt
        val passedSeconds = passedTime / 1000
        val timeTillDelete = totalSecondsTtl - passedSeconds

        if (timeTillDelete <= TIMER_FOR && !chatWithUserInfo.isLastMessageOutgoing()) {
            itemView.visibility = View.VISIBLE
        } else if (chatWithUserInfo.isLastMessageOutgoing()) {
            itemView.visibility = View.VISIBLE
        } else {
            itemView.visibility = View.VISIBLE
        }
    }

    override val disposable: List<CompositeDisposable> get() = disposableList

    companion object {
        private const val TIMER_FOR = 600
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
         */
        fun newInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: ChatItemAction
        ) = ListUsersChatHolder(
            inflater.inflate(R.layout.list_item_chat, parent, false),
            listener
        )

        /**
         * Uses 24-hour time in the device time zone, e.g. "14:05".
         */
        fun getDate(timestamp: Long): String {
            val calendar = Calendar.getInstance(Locale.getDefault())
            calendar.timeInMillis = timestamp
            return DateFormat.format("HH:mm", calendar).toString()
        }

        /**
         * The day and the month name, in the default locale, followed by the year and the 24-hour
         * time.
         */
        fun getDateDayAndHours(timestamp: Long): String {
            val calendar = Calendar.getInstance(Locale.getDefault())
            calendar.timeInMillis = timestamp
            return DateFormat.format("dd MMMM yyyy, HH:mm", calendar).toString()
        }
    }
}
