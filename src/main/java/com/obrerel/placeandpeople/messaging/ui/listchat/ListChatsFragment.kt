/*
 * Shows the user's chats as a vertical list of active chats plus two horizontal rows of outgoing
 * and incoming chats. The view model pushes ListChatUiState through LiveData into render, which
 * folds it into a loading, data or error branch. The data branch fills each adapter and sets which
 * sections are visible. Taps, swipes, toolbar switches and fragment results go back to the view
 * model as intents or to the navigator. Push suspension is on from onStart to onStop, and the
 * adapters must be built in onViewCreated before render or onDestroyView touch them.
 */
package com.obrerel.placeandpeople.messaging.ui.listchat

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.Navigator
import com.obrerel.placeandpeople.arch.BaseFragment
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.arch.mvi.UiLdeState
import com.obrerel.placeandpeople.common.gone
import com.obrerel.placeandpeople.common.lazyBooleanArg
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.databinding.FragmentListChatsBinding
import com.obrerel.placeandpeople.messaging.data.entity.ChatWithUserInfo
import com.obrerel.placeandpeople.messaging.domain.ListChatState
import com.obrerel.placeandpeople.messaging.ui.listchat.adapter.ChatItemAction
import com.obrerel.placeandpeople.messaging.ui.listchat.adapter.DeleteSwipeCallback
import com.obrerel.placeandpeople.messaging.ui.listchat.adapter.ListChatItemData
import com.obrerel.placeandpeople.messaging.ui.listchat.adapter.ListChatAdapter
import com.obrerel.placeandpeople.messaging.ui.listchat.adapter.StartSnapHelper
import com.obrerel.placeandpeople.messaging.ui.listchat.adapter.TopChatAdapter
import com.obrerel.placeandpeople.services.SuspendPush
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calrorix.obrerel.menu_v2.ui.common.menu_toolbar.ToolbarView
import timber.log.Timber

/**
 * Implements the adapter, toolbar and swipe callbacks itself, so `this` is passed to each of them
 * as their listener.
 */
class ListChatsFragment : BaseFragment(R.layout.fragment_list_chats),
    ChatItemAction, UiLdeState<ListChatUiState>, ToolbarView.OnToolbarListener, DeleteSwipeCallback.OnSwipedListener {

    private val binding by viewBinding(FragmentListChatsBinding::bind)

    private val viewModel: ListChatViewModel by viewModel()

    companion object {
        // The same key names the updateAfterBlock argument and the fragment result request. Inside
        // a result bundle, the boolean stored under it decides whether a delete runs.
        private const val CHAT_REQUEST_RETRY_KEY = "KEY_RETURN_BURGER_ACTIONS_RETRY"
        private const val KEY_NEED_HIDE_NAVIGATE_BTN = "need_hide_navigate_btn"

        fun newInstance(
            updateAfterBlock: Boolean = true,
            needHideNavigateBtn: Boolean = false
        ): ListChatsFragment {
            return ListChatsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(CHAT_REQUEST_RETRY_KEY, updateAfterBlock)
                    putBoolean(KEY_NEED_HIDE_NAVIGATE_BTN, needHideNavigateBtn)
                }
            }
        }
    }

    /**
     * Read lazily from the arguments written by newInstance and passed to the toolbar in
     * onViewCreated.
     */
    private val needHideNavigateBtn by lazyBooleanArg(KEY_NEED_HIDE_NAVIGATE_BTN)

    /**
     * Created when the fragment is constructed. Each data render replaces its items so that swiped
     * positions refer to the current active list.
     */
    private val deleteSwipeCallback = DeleteSwipeCallback(this)
    /**
     * The lateinit adapters are assigned in initRecyclerView. Touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ListChatAdapter

    private lateinit var outgoingAdapter: TopChatAdapter

    private lateinit var incomingAdapter: TopChatAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the LiveData observer is already registered when the first
        // state arrives.
        viewModel.initialIntent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setToolbar()
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so render
        // never reaches a dead binding.
        viewModel.uiStateLiveData.observe(viewLifecycleOwner, ::render)

        // Deletion happens only if the boolean under the request key is true and both uids are
        // present. Example: true, "a", "b" deletes by interlocutor "b"; true with one uid missing
        // shows a toast; false does nothing.
        setFragmentResultListener(CHAT_REQUEST_RETRY_KEY) { key, bundle ->
            val allowRetry = bundle.getBoolean(key)
            if (allowRetry) {
                val userUid = bundle.getString("user_uid")
                val interlocutorUid = bundle.getString("interlocutor_uid")
                if (userUid != null && interlocutorUid != null) {
                    viewModel.deleteChatByUidsIntent(interlocutorUid)
                } else {
                    Toast.makeText(requireContext(), "Не удалось удалить чат", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        binding.toolbar.bindUx(this, needHideNavigateBtn)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears every disposable held by the three adapters, releasing subscriptions that belong
        // to the destroyed item views.
        adapter.disposableList.forEach { it.clear() }
        outgoingAdapter.disposableList.forEach { it.clear() }
        incomingAdapter.disposableList.forEach { it.clear() }
    }

    override fun onStart() {
        super.onStart()

        (requireActivity().application as SuspendPush).setSuspendPush(true)
    }

    override fun onStop() {
        (requireActivity().application as SuspendPush).setSuspendPush(false)
        super.onStop()
    }

    private fun setToolbar() {}

    override fun onChatClicked(chat: ChatWithUserInfo) {
        // The support chat is identified by the interlocutor name "Place"
        if (chat.interlocutorInfo.fullName == "Place") {
            Timber.e("chat $chat")
            navigator.startSupportChat()
        } else {
            // Every other chat opens by the interlocutor's uid.
            navigator.startChat(chat.interlocutorInfo.uid)
        }
    }

    override fun onChatDelete(chat: ChatWithUserInfo) {
        viewModel.deleteChatIntent(chat)
    }


    override fun render(listChatUiState: ListChatUiState) {
        // The three lambdas handle loading, data and error, in that order.
        listChatUiState.fold(
                {
                    renderLoading()
                },
                { renderData(it) },
                { error(it) }
        )
    }

    private fun renderData(state: ListChatState) {
        // Hides the progress animation before anything else, so even a needFullUpdate state leaves
        // the spinner off.
        binding.lottieProgress.progress(false)
        binding.recycler.visibility = View.VISIBLE
        binding.labelDialogs.isVisible = true
        // Asks for a full reload and skips binding; the state that comes back is bound on a later
        // render.
        if (state.needFullUpdate) {
            viewModel.fullUpdateIntent()
            return
        }
        // The "no dialogs" placeholder shows only when all three lists are empty.
        if (state.activeChats.isEmpty() && state.outgoingChats.isEmpty() && state.incomingChats.isEmpty()) {
            binding.noDialogs.visibility = View.VISIBLE
            binding.labelDialogs.visibility = View.GONE
            binding.recycler.visibility = View.GONE
            binding.rlOutgoing.visibility = View.GONE
            binding.rlIncoming.visibility = View.GONE
        } else {
            bindActiveChats(state)
            bindOutgoingChats(state)
            binding.labelDialogs.visibility = View.VISIBLE
            binding.noDialogs.visibility = View.GONE
            bindIncomingChats(state)
            // Example: two active chats turn nested scrolling off; three or more turn it back on.
            if (state.activeChats.size < 3) {
                ViewCompat.setNestedScrollingEnabled(binding.recycler, false)
            } else {
                ViewCompat.setNestedScrollingEnabled(binding.recycler, true)
            }
        }
    }

    private fun bindIncomingChats(state: ListChatState) {
        with(binding) {
            if (state.incomingChats.isNotEmpty()) {
                toolbar.bindCountIn(state.incomingChats.size)
                incomingAdapter.setItems(state.incomingChats)
            }

            // The row shows only when the user's switch is on and there is at least one incoming
            // chat.
            rlIncoming.isVisible = state.showIncomingChats && state.incomingChats.isNotEmpty()
        }
    }

    private fun bindOutgoingChats(state: ListChatState) {
        with(binding) {
            if (state.outgoingChats.isNotEmpty()) {
                toolbar.bindCountOut(state.outgoingChats.size)
                outgoingAdapter.setItems(state.outgoingChats)

                // Every outgoing interlocutor uid is reported as viewed on each data render. The
                // set merges duplicate uids.
                viewModel.addToViewedUsersSet(state.outgoingChats.map { it.interlocutorInfo.uid }
                    .toSet())
            }

            rlOutgoing.isVisible =
                state.showOutgoingChats && state.outgoingChats.isNotEmpty()
        }
    }

    private fun bindActiveChats(state: ListChatState) {
        with(binding) {
            val activeChats = state.activeChats
            if (state.activeChats.isNotEmpty()) {
                adapter.setItems(activeChats)
                recycler.visibility = View.VISIBLE

            } else {
                recycler.gone()

            }
            // Updated even when the list is empty, so swipe positions never point at stale items.
            deleteSwipeCallback.items = activeChats
            // Attaches the shared swipe callback to the active-chat list, so swiped rows reach
            // onDelete.
            ItemTouchHelper(deleteSwipeCallback).attachToRecyclerView(recycler)
        }
    }

    private fun renderLoading() {
        binding.recycler.visibility = View.GONE
        binding.labelDialogs.isVisible = false
        binding.lottieProgress.progress(true)
    }

    /**
     * A null error only stops the progress animation and shows no dialog.
     */
    private fun error(error: ErrorType?) {
        binding.lottieProgress.progress(false)
        if (error != null) {
            showErrorDialog(error)
        }
    }

    private fun initRecyclerView() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // Stops touches from being split among several rows at once.
        binding.recycler.setMotionEventSplittingEnabled(false)
        adapter = ListChatAdapter(this)
        binding.recycler.adapter = adapter

        binding.rvOutgoing.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The flag is true for the outgoing row and false for the incoming row. Both rows send
        // their item actions back to this fragment.
        outgoingAdapter = TopChatAdapter(true, this)
        binding.rvOutgoing.adapter = outgoingAdapter
        // Only the outgoing row snaps items to its start edge.
        StartSnapHelper().attachToRecyclerView(binding.rvOutgoing)

        binding.rvIncoming.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        incomingAdapter = TopChatAdapter(false, this)
        binding.rvIncoming.adapter = incomingAdapter
    }

    override fun onBackPressed() {
        navigator.back()
    }

    override fun onIncomingSwitchPressed(show: Boolean) {
        // The view model answers with a new state whose showIncomingChats flag drives row
        // visibility in bindIncomingChats.
        viewModel.switchIncomingIntent(show)
    }

    override fun onOutgoingSwitchPressed(show: Boolean) {
        // Likewise, showOutgoingChats decides the outgoing row's visibility in bindOutgoingChats.
        viewModel.switchOutgoingIntent(show)
    }

    override fun onHomePressed() {
        navigator.mainScreen(Navigator.Animation.FROM_LEFT)
    }

    override fun onProfilePressed() {
        navigator.myProfile(Navigator.Animation.FROM_RIGHT)
    }

    override fun onDelete(item: ChatWithUserInfo) {
        Timber.d("DELETE $item")
        // Swiped support rows go to a separate support-chat delete. Every other row is deleted
        // through the same intent as onChatDelete.
        if (item.viewType == ListChatItemData.ViewType.SUPPORT_MESSAGE) {
            viewModel.deleteSupportChatIntent()
        } else {
            viewModel.deleteChatIntent(item)
        }
    }
}
