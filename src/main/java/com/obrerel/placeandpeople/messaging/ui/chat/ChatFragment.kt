/*
 * Shows a one-to-one chat with the interlocutor whose uid arrives in the arguments, backed by a
 * Koin view model built from that uid and the signed-in user's uid. The view model's state
 * LiveData drives render and renderData, which fill the message list, bind the toolbar and react
 * to delete, report and block results. A second LiveData drives the typing or deleting line. Edits
 * to the input send typing or deleting intents, and the draft is saved per interlocutor on pause
 * and restored when the view is created. While started, the application is told to suspend pushes;
 * results from the burger actions sheet pop the back stack.
 */
package com.obrerel.placeandpeople.messaging.ui.chat

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import com.obrerel.placeandpeople.Navigator
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.burger_actions.BurgerActionsFragment
import com.obrerel.placeandpeople.common.PrefManagerNotSendMessages
import com.obrerel.placeandpeople.common.setThrottleClickListener
import com.obrerel.placeandpeople.databinding.FragmentChatBinding
import com.obrerel.placeandpeople.messaging.data.entity.ShortUserInfo
import com.obrerel.placeandpeople.messaging.domain.ActionResult
import com.obrerel.placeandpeople.messaging.domain.ChatState
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.ChatAdapter
import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository
import com.obrerel.placeandpeople.services.SuspendPush
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ChatFragment : Fragment(R.layout.fragment_chat) {
    private val binding: FragmentChatBinding by viewBinding(FragmentChatBinding::bind)
    private val prefManager: PrefManagerNotSendMessages by inject()
    private val userRepository: UserRepository by inject()
    /**
     * Set in initRecyclerView together with lm; renderData reaches both through safe calls, so a
     * state arriving before setup leaves the list untouched.
     */
    private var adapter: ChatAdapter? = null
    private var lm: LinearLayoutManager? = null
    private val navigator: Navigator by lazy { requireActivity() as Navigator }
    /**
     * Last user info bound by renderData; the burger actions sheet reads its full name and falls
     * back to an empty string while it is still null.
     */
    private var shortUserInfo: ShortUserInfo? = null

    /**
     * Null when the fragment was not created through newInstance; draft saving, sending cleanup
     * and the burger menu then skip their work.
     */
    private val interlocutorId by lazy {
        arguments?.getString(INTERLOCUTOR_UID)
    }

    private val userId by lazy {
        fetchUserId()
    }

    /**
     * Both lazy values are resolved on first access of viewModel, so the arguments must already be
     * set by then.
     */
    private val viewModel: ChatViewModel by viewModel { parametersOf(interlocutorId, userId) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the observers registered there already receive the states
        // produced by this intent.
        viewModel.initialIntent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
        setToolbar()
        setUserActions()
        viewModel.uiStateLiveData.observe(viewLifecycleOwner, ::render)
        viewModel.uiTypingLiveData.observe(viewLifecycleOwner, ::renderInterlocutorActions)

        // All three listeners read a boolean stored under their own request key; getBoolean yields
        // false when it is absent, and only true leads to returnOnBlock.
        setFragmentResultListener("KEY_RETURN_BURGER_ACTIONS_BLOCK") { key, bundle ->
            bundle.getBoolean(key).let { goBack ->
                if (goBack) {
                    returnOnBlock()
                }
            }
        }
        setFragmentResultListener("KEY_RETURN_BURGER_ACTIONS_REPORT") { key, bundle ->
            bundle.getBoolean(key).let { goBack ->
                if (goBack) {
                    returnOnBlock()
                }
            }
        }

        setFragmentResultListener("KEY_RETURN_BURGER_ACTIONS_DELETE_CHAT") { key, bundle ->
            bundle.getBoolean(key).let { goBack ->
                if (goBack) {
                    returnOnBlock()
                }
            }
        }

        // Resize mode lets the input field stay above the keyboard; onDestroy switches the window
        // back to pan mode.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.etInputMsg.setText(interlocutorId?.let { prefManager.getStringMessage(it) })
    }

    /**
     * Clears the user cache, then scans the activity back stack for the two target names and picks
     * a pop target. For example, the stack [PlaceFragment, ViewProfileRootFragment, chat] finds
     * only PlaceFragment, so it pops back to ViewProfileRootFragment. A stack holding both names
     * returns to ListChatsFragment. With neither name it logs and calls navigator.back().
     */
    private fun returnOnBlock() {
        viewModel.clearUserCache()
        val stackNames = ArrayList<String>()
        val targetNames = mutableListOf("ListChatsFragment", "PlaceFragment")

        val manager: FragmentManager = requireActivity().supportFragmentManager
        val count = manager.backStackEntryCount
        for (i in 0 until count) {
            val entry = manager.getBackStackEntryAt(i)
            entry.name?.let { name ->
                if (targetNames.contains(name)) {
                    // The same name can be added more than once; only the contains checks below
                    // read the list.
                    stackNames.add(name)
                }
            }
        }

        if (stackNames.contains("PlaceFragment") && !stackNames.contains("ListChatsFragment")) {
            // With flag 0, the named entry stays on the stack and only the entries above it are
            // popped.
            requireActivity().supportFragmentManager.popBackStack("ViewProfileRootFragment", 0)
        } else if (stackNames.contains("ListChatsFragment") && !stackNames.contains("PlaceFragment")) {
            requireActivity().supportFragmentManager.popBackStack("ListChatsFragment", 0)
        } else if (stackNames.contains("PlaceFragment") && stackNames.contains("ListChatsFragment")) {
            requireActivity().supportFragmentManager.popBackStack("ListChatsFragment", 0)
        } else {
            Timber.e("Error stack")
            navigator.back()
        }
    }

    /**
     * Typing takes precedence over deleting when both flags are set; with neither set, the line is
     * hidden.
     */
    fun renderInterlocutorActions(state: ChatTypingState) {
        if (state.isTyping) {
            binding.tvActions.text =
                resources.getString(R.string.chat_user_typing, state.interlocutorName)
            binding.tvActions.visibility = View.VISIBLE
        } else if (state.isDeleting) {
            binding.tvActions.text =
                resources.getString(R.string.chat_user_deleting, state.interlocutorName)
            binding.tvActions.visibility = View.VISIBLE
        } else {
            binding.tvActions.visibility = View.GONE
        }
    }

    /**
     * Error states are ignored here, loading starts the toolbar shimmer, and ready states go to
     * renderData.
     */
    private fun render(state: ChatUiState) = state.fold(
        onLoading = { renderLoading() },
        onReady = { renderData(it) },
        onError = { },
    )

    /**
     * Stores non-empty text under the interlocutor uid and removes the key when the field is
     * empty, so the text restored in onViewCreated matches what was last left in the field.
     */
    private fun saveNotSendMessage() {
        interlocutorId?.let { interlocutorUid ->
            if (binding.etInputMsg.text.toString().isNotEmpty()) {
                prefManager.saveStringMessage(interlocutorUid, binding.etInputMsg.text.toString())
            } else {
                prefManager.clearByKeyMessage(interlocutorUid)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        saveNotSendMessage()
    }

    fun renderLoading() {
        binding.toolbar.shimmerViewContainer.startShimmer()
    }

    /**
     * Checks the branches in order. While an action runs, it only shows progress. When an action
     * result arrives, it handles that result, hides progress and returns before touching the list
     * or toolbar. A message from this user always scrolls to the bottom, while other updates
     * scroll only when an interlocutor message is present. After the last two branches, the
     * toolbar and its click targets are bound.
     */
    fun renderData(state: ChatState) {
        when {
            state.actionExecuting -> {
                binding.progress.visibility = View.VISIBLE
                return
            }
            state.actionResult != null -> {
                when (state.actionResult) {
                    ActionResult.CHAT_DELETED_SUCCESSFULLY -> {
                        requireActivity().onBackPressed()
                    }
                    ActionResult.CHAT_DELETED_FAIL -> {
                        Toast.makeText(requireContext(), R.string.chat_delete_failed, Toast.LENGTH_LONG).show()
                    }
                    ActionResult.COMPLAIN_SUCCESSFULLY -> {
                        Timber.d("Жалоба на пользователя отправлена")
                    }
                    ActionResult.COMPLAIN_FAIL -> {
                        Toast.makeText(requireContext(), R.string.report_user_failed, Toast.LENGTH_LONG).show()
                    }
                    ActionResult.BAN_SUCCESSFULLY -> {
                        Timber.d("Пользователь заблокирован")
                    }
                    ActionResult.BAN_FAIL -> {
                        Toast.makeText(requireContext(), getString(R.string.block_user_failed), Toast.LENGTH_LONG).show()
                    }
                    else -> {
                    }
                }

                binding.progress.visibility = View.GONE
                return
            }
            state.userMessage != null -> {
                adapter?.setItems(state.messages)
                // The last index is itemCount minus one; for example, 12 items scroll to position
                // 11. The non-null assertion relies on initRecyclerView having set the adapter.
                lm?.scrollToPosition(binding.recycler.adapter!!.itemCount - 1)
            }
            else -> {
                adapter?.setItems(state.messages)
                if (state.interlocutorMessage != null) {
                    lm?.scrollToPosition(binding.recycler.adapter!!.itemCount - 1)
                }
            }
        }
        // Runs on every list update, so the avatar request is enqueued again each time.
        bindUserInfo(state.chatInfo.shortUserInfo)
        this.shortUserInfo = state.chatInfo.shortUserInfo

        // The listeners are replaced on each update, so clicks always open the uid from the latest
        // state.
        binding.toolbar.imUserAvatar.setOnClickListener {
            openProfile(state.chatInfo.shortUserInfo.uid)
        }

        binding.toolbar.tvUserName.setOnClickListener {
            openProfile(state.chatInfo.shortUserInfo.uid)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
        )
    }

    private fun openProfile(userUid: String) {
        navigator.profileByUid(userUid, false)
    }

    private fun initRecyclerView() {
        // stackFromEnd anchors a short conversation to the bottom of the list, next to the input.
        lm = LinearLayoutManager(context).apply { stackFromEnd = true }
        binding.recycler.layoutManager = lm
        adapter = ChatAdapter()
        binding.recycler.adapter = adapter
        (binding.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun bindUserInfo(shortUserInfo: ShortUserInfo) {

        // The circular stub serves both as placeholder and as error image, so the avatar never
        // stays blank after a failed load.
        val request = ImageRequest.Builder(requireContext())
            .data(shortUserInfo.profileImageUrl)
            .placeholder(R.drawable.avatar_stub_circle)
            .error(R.drawable.avatar_stub_circle)
            .target(binding.toolbar.imUserAvatar)
            .build()
        val imageLoader = Coil.imageLoader(requireContext())
        imageLoader.enqueue(request)

        binding.toolbar.tvUserName.text = shortUserInfo.fullName
        binding.toolbar.tvUserName.visibility = View.VISIBLE
        binding.toolbar.imUserAvatar.visibility = View.VISIBLE
        binding.toolbar.bntBack.visibility = View.VISIBLE
        binding.toolbar.btnMore.visibility = View.VISIBLE
        // Stops the shimmer started in renderLoading and hides it, now that the real name and
        // avatar are shown.
        binding.toolbar.shimmerViewContainer.stopShimmer()
        binding.toolbar.shimmerViewContainer.visibility = View.GONE
    }

    private fun setToolbar() {
        binding.toolbar.bntBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.toolbar.imUserAvatar.clipToOutline = true
    }

    private fun setUserActions() {
        // The typing flag comes from TextWatcherTyping; a true flag sends the typing intent on
        // each change.
        binding.etInputMsg.addTextChangedListener(object : TextWatcherTyping() {
            override fun afterTextChanged(s: Editable, typing: Boolean) {
                if (typing) {
                    viewModel.typingUserIntent()
                } else {
                    // Not typing: the deleting intent fires for non-empty text. It never fires
                    // for an empty field.
                    if (s.isNotEmpty()) {
                        viewModel.deletingIntent()
                    }
                }
            }
        })

        // Empty input is ignored. After sending, the field is cleared and the stored draft for
        // this interlocutor is removed as well; 500 is the throttle value passed to the listener.
        binding.imSend.setThrottleClickListener({
            binding.etInputMsg.text?.let { text ->
                if (text.isNotEmpty()) {
                    viewModel.sendMessageIntent(binding.etInputMsg.text.toString())
                    binding.etInputMsg.text = null
                    interlocutorId?.let {
                        prefManager.clearByKeyMessage(it)
                    }
                }
            }
        }, 500)

        binding.toolbar.btnMore.setThrottleClickListener({
            // The menu opens only when both the interlocutor uid and the signed-in uid are known;
            // otherwise the click does nothing.
            val uid = this.interlocutorId ?: return@setThrottleClickListener
            this.userId ?: return@setThrottleClickListener

            BurgerActionsFragment.newInstance(
                userUid = uid,
                userFullName = shortUserInfo?.fullName ?: "",
                isBlocked = true,
                isChatTypeShown = true,
                isChatTypeDeleted = true
            ).show(parentFragmentManager, "BurgerActionsFragment")
        })
    }

    /**
     * Push suspension stays on from here until onStop. The notification with id
     * interlocutorId.hashCode() is cancelled, so only a notification posted under that id is
     * removed; a null uid hashes to 0.
     */
    override fun onStart() {
        super.onStart()
        val application =
            requireActivity().application as SuspendPush
        application.setSuspendPush(true)
        val notificationManager =
            requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.cancel(interlocutorId.hashCode())
    }

    /** The signed-in user's uid. */
    private fun fetchUserId(): String? = userRepository.currentUserUid

    /**
     * Push suspension is turned off before the superclass stop runs.
     */
    override fun onStop() {
        val application =
            requireActivity().application as SuspendPush
        application.setSuspendPush(false)
        super.onStop()
    }
companion object {
        private const val INTERLOCUTOR_UID = "interlocutor_uid"
        /**
         * require throws IllegalArgumentException for an empty uid. The uid is stored under
         * INTERLOCUTOR_UID, where the interlocutorId lazy reads it back.
         */
        fun newInstance(interlocutorUid: String): ChatFragment {
            require(interlocutorUid.isNotEmpty())
            return ChatFragment().apply {
                arguments = Bundle().apply {
                    putString(INTERLOCUTOR_UID, interlocutorUid)
                }
            }
        }
    }
}
