package com.obrerel.placeandpeople

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.obrerel.placeandpeople.auth.ui.login.SelectTypeLoginFragment
import com.obrerel.placeandpeople.myprofile.data.User
import org.koin.android.ext.android.inject

/**
 * Hosts every screen in one container and moves between them. A signed-out user starts on the
 * login choice.
 */
class MainActivity : AppCompatActivity(), Navigator {

    private val analytics: Analytics by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            analytics.reportAppOpen(this)
            if (FirebaseAuth.getInstance().currentUser == null) {
                show(SelectTypeLoginFragment(), Navigator.Animation.FROM_BOTTOM, addToBackStack = false)
            }
        }
    }

    /**
     * Replaces the current screen; with addToBackStack, back returns to it.
     */
    private fun show(fragment: Fragment, animation: Navigator.Animation, addToBackStack: Boolean = true) {
        val enter = when (animation) {
            Navigator.Animation.FROM_LEFT -> R.anim.enter_from_left
            Navigator.Animation.FROM_RIGHT -> R.anim.enter_from_right
            Navigator.Animation.FROM_BOTTOM -> R.anim.enter_from_bottom
        }
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(enter, 0, 0, 0)
            .replace(R.id.container, fragment)
            .apply { if (addToBackStack) addToBackStack(null) }
            .commit()
    }

    override fun back() {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
        else finish()
    }

    override fun closeApp() {
        finishAffinity()
    }

    override fun openAppSettings() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
    }

    // The screens below join as their jobs come into the build.

    override fun mainScreen(animation: Navigator.Animation) {}

    override fun searchProfiles(placeUid: String, animation: Navigator.Animation) {}

    override fun profileByUid(uid: String, showStartChat: Boolean) {}

    override fun openMap(lat: Double, lon: Double) {}

    override fun openSearchPlace() {}

    override fun openChatsList(animation: Navigator.Animation, navBackVisible: Boolean) {}

    override fun startChat(interlocutorUid: String) {}

    override fun startSupportChat() {}

    override fun myProfile(animation: Navigator.Animation) {}

    override fun myProfileExpand(photo: View, user: User, newChats: Int) {}

    override fun myProfileEdit() {}

    override fun openListFotoEdit(user: User, fromAuth: Boolean) {}
}
