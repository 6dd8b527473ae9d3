/*
 * Runs the support chat screen: it renders the view model's loading, ready and error states into a
 * progress animation, a message list or an empty-chat hint. onViewCreated subscribes render to
 * uiStateLiveData, starts the view model's intents, then sets up the fixed toolbar and the
 * RecyclerView. onReady stores the current user, and the scroll listener only marks visible unread
 * support messages as read once that user is set. Opening the screen also marks common messages as
 * read with the current time as an ISO string.
 */
package com.obrerel.placeandpeople.messaging.ui.support.chat

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.Timestamp
import com.obrerel.placeandpeople.Navigator
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.gone
import com.obrerel.placeandpeople.common.show
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.common.timestampToIsoString
import com.obrerel.placeandpeople.databinding.FragmentSupportChatBinding
import com.obrerel.placeandpeople.messaging.data.entity.SupportMessage
import com.obrerel.placeandpeople.messaging.ui.support.chat.adapter.SupportChatAdapter
import com.obrerel.placeandpeople.myprofile.data.User
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.fragment.app.Fragment
import timber.log.Timber

class SupportChatFragment : Fragment(R.layout.fragment_support_chat) {

    private val binding: FragmentSupportChatBinding by viewBinding {
        FragmentSupportChatBinding.bind(requireView())
    }
    /**
     * The hosting activity must implement Navigator, or this cast throws ClassCastException on
     * first use, which is the back-button click.
     */
    private val navigator: Navigator by lazy { requireActivity() as Navigator }
    private val viewModel: SupportChatViewModel by viewModel()
    /**
     * newInstance stores nothing under this key, so a fragment created through it gets null here.
     */
    private val interlocutorId: String? by lazy { arguments?.getString("interlocutor_uid") }
    /**
     * Null until initRecyclerView runs, so onReady and the scroll listener reach it through safe
     * calls.
     */
    private var adapter: SupportChatAdapter? = null
    private var lm: LinearLayoutManager? = null
    /**
     * Set from each ready state and checked by the scroll listener before any read request is
     * sent.
     */
    private var user: User? = null

    companion object {
        /**
         * The arguments Bundle is empty, so every value read from arguments is absent for
         * instances made here.
         */
        fun newInstance(): SupportChatFragment {
            val args = Bundle()
            val fragment = SupportChatFragment()
            fragment.arguments = args
            return fragment
        }

        const val KEY_SUPPORT_CHATS = "KEY_SUPPORT_CHATS"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.uiStateLiveData.observe(viewLifecycleOwner, ::render)
        viewModel.initialIntent()
        viewModel.observeSupportMessageIntent()
        viewModel.observeUserIntent()
        bindUserInfo()
        setToolbar()
        initRecyclerView()

        // The success callback is empty and errors are only logged, and the returned Disposable is
        // not kept.
        viewModel.setReadCommonMessage(timestampToIsoString(Timestamp.now())).subscribe({}, { Timber.e(it.toString()) })

    }

    private fun initRecyclerView() {
        lm = LinearLayoutManager(context).apply {
            // Stacking from the end keeps short lists anchored to the bottom, where the newest
            // message sits after sorting by ts.
            stackFromEnd = true
        }
        binding.recycler.layoutManager = lm
        adapter = SupportChatAdapter()
        binding.recycler.adapter = adapter

        binding.recycler.addOnScrollListener(scrollListener)

    }

    // Marks visible unread support messages as read while scrolling
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            // For example, if positions 3 to 7 are visible and two of them are unread
            // SUPPORT_MESSAGE items, two requests are sent. Each later scroll event sends them
            // again until a new list with isRead set replaces the adapter's items.
            for (position in firstVisiblePosition..lastVisiblePosition) {
                val message = adapter?.getItem(position)
                if (user != null) {
                    if (message?.typeSupportMessage == SupportMessage.TypeSupportMessage.SUPPORT_MESSAGE && !message.isRead) {
                        viewModel.setReadSupportMesssage(message.chatId).subscribe({}, { Timber.e(it.toString()) })
                    }
                }
            }
        }
    }

    /**
     * The toolbar always shows the place icon and name instead of a person, so the shimmer
     * placeholder is stopped and hidden at once.
     */
    private fun bindUserInfo() {
        binding.toolbar.imUserAvatar.setImageDrawable(
            resources.getDrawable(R.drawable.icon_place_chat, null)
        )
        binding.toolbar.tvUserName.text = getString(R.string.place)
        binding.toolbar.tvUserName.visibility = View.VISIBLE
        binding.toolbar.imUserAvatar.visibility = View.VISIBLE
        binding.toolbar.bntBack.visibility = View.VISIBLE
        binding.toolbar.btnMore.visibility = View.GONE
        binding.toolbar.shimmerViewContainer.stopShimmer()
        binding.toolbar.shimmerViewContainer.visibility = View.GONE
    }

    private fun setToolbar() {
        binding.toolbar.bntBack.setOnClickListener {
            navigator.back()
        }
        // Clips the avatar image to the outline of its background shape.
        binding.toolbar.imUserAvatar.clipToOutline = true
    }

    /**
     * An error state stops the progress and shows the error dialog.
     */
    internal fun render(state: SupportChatUiState) = state.fold(
        onLoading = ::loading,
        onReady = ::onReady,
        onError = {
            binding.lottieProgress.progress(false)
            showErrorDialog(it)
        }
    )

    private fun loading() {
        binding.lottieProgress.progress(true)
    }

    /**
     * This is the same adapter as in initRecyclerView. With 5 messages the list scrolls to index
     * 4, the last one.
     */
    fun onReady(state: SupportChatState) {
        binding.lottieProgress.progress(false)
        user = state.user
        if (state.listMessage.isNotEmpty()) {
            binding.hintEmptyChat.gone()
            binding.recycler.show()
            adapter?.setItems(state.listMessage)
            lm?.scrollToPosition(binding.recycler.adapter!!.itemCount - 1)
        } else {
            // An empty list hides the recycler and shows the empty-chat hint instead.
            binding.recycler.gone()
            binding.hintEmptyChat.show()
        }

    }
}
