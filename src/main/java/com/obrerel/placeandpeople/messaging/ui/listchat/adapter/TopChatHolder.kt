package com.obrerel.placeandpeople.messaging.ui.listchat.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.DoubleClickListener
import com.obrerel.placeandpeople.messaging.data.entity.Chat
import com.obrerel.placeandpeople.messaging.data.entity.ChatWithUserInfo
import com.wajahatkarim3.easyflipview.EasyFlipView

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.ArrayList

class TopChatHolder(
    private val isOutgoing: Boolean,
    itemView: View, val chatItemAction: ChatItemAction
) :
    RecyclerView.ViewHolder(itemView),
    CallbackDisposable {
    // Composite disposable for auto clearing
    val compositeDisposable = CompositeDisposable()
    private var disposableList: List<CompositeDisposable> = ArrayList<CompositeDisposable>()
    private val tvInterlocutorName = itemView.findViewById<TextView>(R.id.tvInterlocutorName)
    private val userPhotoImage = itemView.findViewById<ImageView>(R.id.userPhotoImage)
    private val icLike = itemView.findViewById<ImageView>(R.id.icLike)
    private val flipView = itemView.findViewById<EasyFlipView>(R.id.flip)


    /**
     * Bind class properties to widget.
     *
     * @param chatWithUserInfo Data to bind
     */
    fun bind(chatWithUserInfo: ChatWithUserInfo) {
        val lastMessageType = chatWithUserInfo.chat.lastMessageType
        var isRead = true
        var iconRes = 0
        if (lastMessageType == Chat.MessageType.GREETENG) {
            isRead = false
        }
        // For our own last message, read means read by the interlocutor. Otherwise it means read
        // by us.
        val isLastMessageFromMe = chatWithUserInfo.isLastMessageOutgoing()
        if (isLastMessageFromMe) {
            isRead = chatWithUserInfo.isLastMessageReadByInterlocutor()
        } else {
            isRead = chatWithUserInfo.isLastMessageReadByMe()
        }

        // A reused holder shows the front side again.
        if (flipView.isBackSide()) flipView.flipTheView()

        // tvInterlocutor name
        tvInterlocutorName.setText(chatWithUserInfo.interlocutorInfo.fullName)

        // userPhotoImage clipToOutline
        userPhotoImage.setClipToOutline(true)

        // userPhotoImage load profile image
        val imageLoader = Coil.imageLoader(userPhotoImage.getContext())
        // The stub serves as both placeholder and error image, so a slow or failed load still
        // shows an avatar.
        val request = ImageRequest.Builder(userPhotoImage.getContext())
            .data(chatWithUserInfo.interlocutorInfo.profileImageUrl)
            .placeholder(R.drawable.avatar_stub_portrait)
            .error(R.drawable.avatar_stub_portrait)
            .target(userPhotoImage)
            .build()
        imageLoader.enqueue(request)

        // itemView setOnClickListener
        itemView.setOnClickListener(object : DoubleClickListener() {
            override fun onSingleClick() {
                // The single-click action depends on the side shown: the front opens the chat, the
                // back deletes it. bind puts the front back, so the side never carries over to
                // another chat.
                if (flipView.isFrontSide()) {
                    chatItemAction.onChatClicked(chatWithUserInfo)
                } else {
                    chatItemAction.onChatDelete(chatWithUserInfo)
                }
            }

            // A double click only flips the card. Whatever the new side is decides what the next
            // single click does.
            override fun onDoubleClick() {
                flipView.flipTheView()
            }
        })

        // Outgoing lists show a read mark only once the interlocutor has read the message.
        // Incoming lists show a red dot only while it is unread. Resource 0 clears the icon.
        if (isOutgoing) {
            if (isRead) {
                iconRes = R.drawable.chat_read_out_msg
            } else {
                iconRes = 0
            }
        } else {
            if (isRead) {
                iconRes = 0
            } else {
                iconRes = R.drawable.circle_red
            }
        }

        icLike.setImageResource(iconRes)
    }

    /**
     * Partial update class properties to widget.
     *
     * @param bundle Bundle of data to bind that has changed
     * @param chatWithUserInfo Data to bind
     */
    fun update(bundle: Bundle, chatWithUserInfo: ChatWithUserInfo) {

        // Clear any disposable.
        compositeDisposable.clear()
    }

    override val disposable: List<CompositeDisposable>
        get() = disposableList

    companion object {
        /**
         * Create instance of [TopChatHolder].
         *
         * @param isOutgoing whether the chat list shows outgoing chats
         * @param inflater recyclerview inflater to create a view
         * @param parent parent view to attach to
         * @param chatItemAction callbacks for chat item clicks
         * @return [TopChatHolder]
         */
        fun newInstance(
            isOutgoing: Boolean,
            inflater: LayoutInflater,
            parent: ViewGroup,
            chatItemAction: ChatItemAction,
        ): TopChatHolder {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent only
            // supplies layout params. Both directions use the same layout.
            val viewItem: View = inflater.inflate(
                R.layout.list_item_outgoing_chat,
                parent,
                false
            )
            return TopChatHolder(isOutgoing, viewItem, chatItemAction)
        }
    }
}
