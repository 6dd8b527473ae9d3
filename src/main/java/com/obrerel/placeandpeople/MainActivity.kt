/*
 * On first creation, onCreate asks AuthInteractor for the current AuthState on an io thread, and
 * route shows its screen on the main thread. Every Navigator method goes through show, which swaps
 * the single container's fragment and can add a back-stack entry. authorized and mainScreen first
 * clear the whole back stack. A notification intent carrying open_chat opens a chat on top of the
 * main screen, either after routing or later through onNewIntent.
 */
package com.obrerel.placeandpeople

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.auth.FirebaseAuth
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.auth.domain.AuthInteractor
import com.obrerel.placeandpeople.auth.ui.BlockedBottomSheet
import com.obrerel.placeandpeople.auth.ui.TermOfUseFragment
import com.obrerel.placeandpeople.auth.ui.login.LoginEmailFragment
import com.obrerel.placeandpeople.auth.ui.login.ResetPasswordFragment
import com.obrerel.placeandpeople.auth.ui.login.SelectTypeLoginFragment
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.messaging.ui.chat.ChatFragment
import com.obrerel.placeandpeople.messaging.ui.listchat.ListChatsFragment
import com.obrerel.placeandpeople.messaging.ui.support.chat.SupportChatFragment
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.UserTechnical
import com.obrerel.placeandpeople.myprofile.ui.edit.ProfileEditFragment
import com.obrerel.placeandpeople.myprofile.ui.expanded.MyProfileFragment
import com.obrerel.placeandpeople.myprofile.ui.list_photo.edit_photo.ListPhotoBottomSheetFragment
import com.obrerel.placeandpeople.myprofile.ui.preview.MyProfilePreviewFragment
import com.obrerel.placeandpeople.map0.ui.Map0Fragment
import com.obrerel.placeandpeople.searchplace.ui.SearchPlaceFragment
import com.obrerel.placeandpeople.searchprofile.ui.SearchProfileFragment
import com.obrerel.placeandpeople.searchprofile.ui.ViewProfileFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * Hosts every screen in one container and moves between them. A signed-out user starts on the
 * login choice, a signed-in one on the screen their AuthState leads to.
 */
class MainActivity : AppCompatActivity(), Navigator {

    private val analytics: Analytics by inject()
    private val authInteractor: AuthInteractor by inject()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Null only on first creation. After recreation the FragmentManager restores the shown
        // screens, so routing again would replace them, and the app open would be reported twice.
        if (savedInstanceState == null) {
            analytics.reportAppOpen(this)
            disposables.add(
                authInteractor.currentAuthState()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::route)
            )
        }
    }

    override fun onDestroy() {
        // Disposes a pending auth-state lookup so route is not called on a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Shows the screen the AuthState leads to.
     */
    private fun route(state: AuthState) {
        when (state) {
            AuthState.Anonymous ->
                show(SelectTypeLoginFragment(), Navigator.Animation.FROM_BOTTOM, addToBackStack = false)
            // The sheet is shown over whatever is in the container; nothing is replaced and no
            // back-stack entry is added.
            AuthState.UserBlocked -> BlockedBottomSheet().show(supportFragmentManager, "blocked")
            is AuthState.NeedApproveTermOfUse -> show(
                TermOfUseFragment.newInstance(state.user, state.userTechnical),
                Navigator.Animation.FROM_RIGHT,
                addToBackStack = false
            )
            is AuthState.NeedAddPhoto -> openListFotoEdit(state.user, true)
            AuthState.AuthError -> showErrorDialog(
                ErrorType(getString(R.string.common_error_title), IllegalStateException(getString(R.string.common_error_description)))
            )
            is AuthState.Authorized, is AuthState.FullProfile -> {
                // The main screen comes first, so a chat opened from the intent lies on top of it
                // and back returns to the main screen.
                mainScreen()
                openChatFrom(intent)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent that arrives while no Firebase user is signed in opens no chat.
        if (FirebaseAuth.getInstance().currentUser != null) openChatFrom(intent)
    }

    /**
     * A chat message's notification opens its chat.
     */
    private fun openChatFrom(intent: Intent) {
        val uid = intent.getStringExtra(Const.KEY_INTERLOCUTOR_UID)
        // Both the "open_chat" flag and a non-null interlocutor uid are required; missing either
        // one leaves the current screen as it is.
        if (intent.getBooleanExtra("open_chat", false) && uid != null) startChat(uid)
    }

    /**
     * Replaces the current screen; with addToBackStack, back returns to it. A sharedPhoto moves
     * to the new screen's "photo" view.
     */
    private fun show(
        fragment: Fragment,
        animation: Navigator.Animation,
        addToBackStack: Boolean = true,
        backStackName: String? = null,
        sharedPhoto: View? = null
    ) {
        // Only the enter animation is set; the exit, pop-enter and pop-exit animations are 0,
        // meaning none.
        val enter = when (animation) {
            Navigator.Animation.FROM_LEFT -> R.anim.enter_from_left
            Navigator.Animation.FROM_RIGHT -> R.anim.enter_from_right
            Navigator.Animation.FROM_BOTTOM -> R.anim.enter_from_bottom
        }
        // A shared element needs reordering allowed, so that is switched on only when a
        // sharedPhoto is given.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(enter, 0, 0, 0)
            .apply { sharedPhoto?.let { setReorderingAllowed(true).addSharedElement(it, "photo") } }
            .replace(R.id.container, fragment)
            .apply { if (addToBackStack) addToBackStack(backStackName) }
            .commit()
    }

    override fun back() {
        // With no back-stack entries left, the current screen is the root, so back closes the
        // activity instead.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
        else finish()
    }

    override fun closeApp() {
        // Finishes this activity and those below it in the same task.
        finishAffinity()
    }

    override fun openAppSettings() {
        // Opens the system details page for this app's own package.
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
    }

    override fun loginByEmail(register: Boolean) {
        show(LoginEmailFragment.newInstance(register), Navigator.Animation.FROM_RIGHT)
    }

    override fun resetPassword() {
        show(ResetPasswordFragment(), Navigator.Animation.FROM_RIGHT)
    }

    override fun authorized(user: User, userTechnical: UserTechnical) {
        // Pops every back-stack entry, so the screen route shows next becomes the root.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The AuthState is computed from the given user and userTechnical, not fetched again, and
        // then routed like the startup state.
        route(authInteractor.authState(user, userTechnical))
    }

    override fun mainScreen(animation: Navigator.Animation) {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Not added to the back stack, so with the stack just cleared, back() from it finishes the
        // activity.
        show(SearchProfileFragment.newInstance(backToClose = true), animation, addToBackStack = false)
    }

    override fun searchProfiles(placeUid: String, animation: Navigator.Animation) {
        // Unlike mainScreen, this search is pushed on the back stack, so back returns to the
        // previous screen.
        show(SearchProfileFragment.newInstance(placeUid, backToClose = false), animation)
    }

    override fun profileByUid(uid: String, showStartChat: Boolean) {
        show(ViewProfileFragment.newInstance(uid, showStartChat), Navigator.Animation.FROM_RIGHT)
    }

    override fun openMap(lat: Double, lon: Double) {
        show(Map0Fragment.newInstance(lat, lon), Navigator.Animation.FROM_BOTTOM)
    }

    override fun openSearchPlace() {
        show(SearchPlaceFragment(), Navigator.Animation.FROM_RIGHT)
    }

    override fun openChatsList(animation: Navigator.Animation, navBackVisible: Boolean) {
        // The back-stack entry is named Const.LIST_CHAT_FRAGMENT_TAG so a pop by that name can
        // return here; navBackVisible is passed as needHideNavigateBtn exactly as given.
        show(
            ListChatsFragment.newInstance(needHideNavigateBtn = navBackVisible),
            animation,
            backStackName = Const.LIST_CHAT_FRAGMENT_TAG
        )
    }

    override fun startChat(interlocutorUid: String) {
        show(ChatFragment.newInstance(interlocutorUid), Navigator.Animation.FROM_RIGHT)
    }

    override fun startSupportChat() {
        show(SupportChatFragment.newInstance(), Navigator.Animation.FROM_RIGHT)
    }

    override fun myProfile(animation: Navigator.Animation) {
        show(MyProfilePreviewFragment(), animation)
    }

    override fun myProfileExpand(photo: View, user: User, newChats: Int) {
        // The name must equal the "photo" name show gives addSharedElement, or the shared
        // transition does not match.
        ViewCompat.setTransitionName(photo, "photo")
        show(MyProfileFragment.newInstance(user, newChats), Navigator.Animation.FROM_BOTTOM, sharedPhoto = photo)
    }

    override fun myProfileEdit() {
        show(ProfileEditFragment(), Navigator.Animation.FROM_RIGHT)
    }

    override fun openListFotoEdit(user: User, fromAuth: Boolean) {
        // A bottom sheet is shown as a dialog over the current screen, outside the container and
        // without a back-stack entry.
        ListPhotoBottomSheetFragment.newInstance(user, fromAuth).show(supportFragmentManager, "ListPhotoBottomSheetFragment")
    }
}
