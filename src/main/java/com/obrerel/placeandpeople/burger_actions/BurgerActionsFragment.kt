/*
 * A bottom sheet whose arguments fix the target user and which buttons show. Block and report
 * first open an alert, then ask BurgerActionViewModel, whose LiveData come back to returnOn; chat
 * deletion calls ChatListInteractor directly and ends in returnOn too; sharing hands a user link
 * to ShareDynamicLinkUseCase and gets the chooser back through onShare. Every path switches
 * progress on before the work and off when it ends. returnOn is the single exit: only a success
 * publishes a fragment result and dismisses the sheet.
 */
package com.obrerel.placeandpeople.burger_actions

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.Const
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseBottomSheetDialogFragment
import com.obrerel.placeandpeople.burger_actions.alert.DeleteChatFailAlert
import com.obrerel.placeandpeople.burger_actions.alert.PlacePeBurgerAlert
import com.obrerel.placeandpeople.burger_actions.alert.PlacePeBurgerReportAlert
import com.obrerel.placeandpeople.common.Alert
import com.obrerel.placeandpeople.common.lazyBooleanArg
import com.obrerel.placeandpeople.common.lazyStringArg
import com.obrerel.placeandpeople.databinding.FragmentBurgerActionsBinding
import com.obrerel.placeandpeople.deeplink.DeepLinkSharer
import com.obrerel.placeandpeople.deeplink.ShareDynamicLinkUseCase
import com.obrerel.placeandpeople.messaging.domain.ChatListInteractor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The menu of actions on another user: block (when [IS_BLOCKED] allows it), report, delete the
 * chat (when [IS_CHAT_TYPE_SHOWN]) and share the profile. A block, report or deleted chat is
 * handed to the screen below as its KEY_RETURN_BURGER_ACTIONS_* result.
 */
class BurgerActionsFragment : BaseBottomSheetDialogFragment(R.layout.fragment_burger_actions), DeepLinkSharer {

    private val binding by viewBinding(FragmentBurgerActionsBinding::bind)
    private val viewModel by viewModel<BurgerActionViewModel>()
    private val chatListInteractor: ChatListInteractor by inject()
    private val shareDynamicLink: ShareDynamicLinkUseCase by inject()
    private val disposables = CompositeDisposable()

    /**
     * These arguments are set together in newInstance, so the screen opening the menu decides all
     * of them.
     */
    private val userUid by lazyStringArg(Const.USER_UID)
    private val userFullName by lazyStringArg(Const.USER_FULL_NAME)
    private val isBlocked by lazyBooleanArg(IS_BLOCKED)
    private val isChatTypeShown by lazyBooleanArg(IS_CHAT_TYPE_SHOWN)
    private val isChatTypeDeleted by lazyBooleanArg(IS_CHAT_TYPE_DELETED)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The IS_BLOCKED argument controls whether the block button is visible at all.
        binding.btnBan.isVisible = isBlocked
        binding.btnDeleteChat.isVisible = isChatTypeShown
        binding.btnCloseMenu.setOnClickListener { dismiss() }
        binding.btnBan.setOnClickListener { block() }
        binding.btnReport.setOnClickListener { report() }
        binding.btnDeleteChat.setOnClickListener { deleteChat() }
        binding.btnShareProfile.setOnClickListener {
            binding.lottieProgress.progress(true)
            // Progress is turned off in onShare when the chooser intent arrives.
            shareDynamicLink.invokeUser("https://app.example/user/$userUid", this, userUid = userUid, userName = userFullName)
        }
        // Every posted Alert hides progress, but only the success value closes the menu and sends
        // a result.
        viewModel.alertsBlockLiveData.observe(viewLifecycleOwner) { returnOn(it == Alert.BlockUserSuccess, KEY_BLOCK) }
        viewModel.alertsReportLiveData.observe(viewLifecycleOwner) { returnOn(it == Alert.ReportUserSuccess, KEY_REPORT) }
    }

    private fun block() {
        val alert = PlacePeBurgerAlert.Builder()
            .setTitle(getString(R.string.block))
            .withOutDescription()
            .setPositiveButtonText(getString(R.string.on_mount))
            .withNeutralButton()
            .setNeutralButtonText(getString(R.string.forever))
            .withCancelButton()
            .setCancelButtonText(getString(R.string.cancel))
            .build()
        // Each choice dismisses the alert first and then starts the request with its period: OK
        // for a month, neutral for forever.
        alert.setOkBtnClickListener { blockFor(alert, isTemporary = true) }
        alert.setNeutralBtnClickListener { blockFor(alert, isTemporary = false) }
        // The same "as" tag is used for all three alerts this fragment shows.
        alert.show(childFragmentManager, "as")
    }

    private fun blockFor(alert: PlacePeBurgerAlert, isTemporary: Boolean) {
        alert.dismiss()
        binding.lottieProgress.progress(true)
        viewModel.blockUserIntent(userUid, isTemporary)
    }

    private fun report() {
        val alert = PlacePeBurgerReportAlert.Builder()
            .setTitle(getString(R.string.report))
            .withReasonText()
            .setPositiveButtonText(getString(R.string.send))
            .withCancelButton()
            .setCancelButtonText(getString(R.string.cancel))
            .build()
        // The reason is read through the alert's binding, which still exists because the report
        // alert runs this callback before it dismisses; an empty reason is sent as it is.
        alert.setOkBtnClickListener {
            binding.lottieProgress.progress(true)
            viewModel.reportUserIntent(userUid, alert.binding.etReason.text.toString())
        }
        alert.show(childFragmentManager, "as")
    }

    private fun deleteChat() {
        binding.lottieProgress.progress(true)
        disposables.add(
            chatListInteractor.deleteChat(userUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ returnOn(isChatTypeDeleted, KEY_DELETE_CHAT) }, {
                    Timber.e(it)
                    binding.lottieProgress.progress(false)
                    // A failed deletion keeps the menu open under its alert.
                    DeleteChatFailAlert().show(childFragmentManager, "as")
                })
        )
    }

    /**
     * A successful action closes the menu and tells the screen below under [key]; a failed one
     * leaves the menu open.
     */
    private fun returnOn(success: Boolean, key: String) {
        // Progress is always hidden first, whether or not the action succeeded.
        binding.lottieProgress.progress(false)
        if (!success) return
        // setFragmentResult goes through the parent fragment manager, so a listener registered
        // there under the same key receives a Bundle whose one entry is that key mapped to true.
        setFragmentResult(key, bundleOf(key to true))
        dismiss()
    }

    /**
     * The DeepLinkSharer callback for the share started above: it hides progress and opens the
     * chooser.
     */
    override fun onShare(chooser: Intent) {
        binding.lottieProgress.progress(false)
        startActivity(chooser)
    }

    override fun onDestroyView() {
        // Cancels a chat deletion still running, so its callbacks cannot reach a destroyed view.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val IS_BLOCKED = "is_blocked"
        private const val IS_CHAT_TYPE_SHOWN = "is_chat_type_shown"
        private const val IS_CHAT_TYPE_DELETED = "is_chat_type_deleted"
        private const val KEY_BLOCK = "KEY_RETURN_BURGER_ACTIONS_BLOCK"
        private const val KEY_REPORT = "KEY_RETURN_BURGER_ACTIONS_REPORT"
        private const val KEY_DELETE_CHAT = "KEY_RETURN_BURGER_ACTIONS_DELETE_CHAT"

        /**
         * All five values go into the arguments Bundle, so a recreated sheet reads the same user
         * and flags.
         */
        fun newInstance(
            userUid: String,
            userFullName: String,
            isBlocked: Boolean,
            isChatTypeShown: Boolean,
            isChatTypeDeleted: Boolean
        ) = BurgerActionsFragment().apply {
            arguments = bundleOf(
                Const.USER_UID to userUid,
                Const.USER_FULL_NAME to userFullName,
                IS_BLOCKED to isBlocked,
                IS_CHAT_TYPE_SHOWN to isChatTypeShown,
                IS_CHAT_TYPE_DELETED to isChatTypeDeleted
            )
        }
    }
}
