/*
 * Loads the signed-in user's document once per view and fills the form with show. On save it turns
 * the form back into a map of document fields, writes it through UserRepository, drops the profile
 * cache and goes back. The show-me buttons keep their choice in showMe, which save reads. Every
 * call goes through load, which shows the progress view, runs the call on the io scheduler and
 * ends in the success callback or an error dialog; onDestroyView clears the pending calls.
 */
package com.obrerel.placeandpeople.myprofile.ui.edit

import android.content.Intent
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.auth.FirebaseAuth
import com.obrerel.placeandpeople.Analytics
import com.obrerel.placeandpeople.MainActivity
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseFragment
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.databinding.FragmentProfileEditBinding
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.dto.UserShowMe
import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository
import com.obrerel.placeandpeople.myprofile.domain.ProfileInteractor
import com.obrerel.placeandpeople.searchprofile.domain.ViewProfileInteractor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * Editing one's profile: bio, height, occupation, who to show, the age range, the search distance
 * and what to hide, saved to the user's document; clearing the cache of profiles; logging out.
 * A switch on shows its part of the profile.
 */
class ProfileEditFragment : BaseFragment(R.layout.fragment_profile_edit) {

    private val binding by viewBinding(FragmentProfileEditBinding::bind)
    private val analytics: Analytics by inject()
    private val profileInteractor: ProfileInteractor by inject()
    private val userRepository: UserRepository by inject()
    private val viewProfileInteractor: ViewProfileInteractor by inject()
    private val disposables = CompositeDisposable()
    /**
     * The chosen show-me filter, ALL until the user is loaded or a button is pressed; save sends
     * its lowercase name.
     */
    private var showMe = UserShowMe.ALL

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.sendScreen(Analytics.ScreenName.MyProfileEdit)
        binding.navBack.setOnClickListener { navigator.back() }
        binding.btnSelectAll.setOnClickListener { selectShowMe(UserShowMe.ALL) }
        binding.btnSelectFemale.setOnClickListener { selectShowMe(UserShowMe.FEMALE) }
        binding.btnSelectMale.setOnClickListener { selectShowMe(UserShowMe.MALE) }
        // Only the cache is dropped; the screen stays and shows nothing on success.
        binding.btnClearCache.setOnClickListener { load(viewProfileInteractor.clearUserCache().toSingleDefault(Unit)) {} }
        binding.logout.setOnClickListener { logout() }
        binding.save.setOnClickListener { save() }
        load(profileInteractor.currentUserInfo, ::show)
    }

    private fun show(user: User) {
        binding.name.text = user.fullName
        binding.bio.setText(user.bio)
        // A null height leaves the field empty, and save then sends null.
        binding.height.text = user.height?.toString()
        binding.occupation.setText(user.occupation)
        selectShowMe(user.showMe)
        binding.rangeSlideBar.values = listOf(user.showAgeFrom.toFloat(), user.showAgeTo.toFloat())
        // Picks the nearest listed distance not above the stored one: 100 km gives index 1 (90),
        // 200 gives 2 (150), and 20 finds none, so -1 is raised to 0 (30). Save writes the listed
        // value back, so 100 is stored as 90.
        binding.distanceSlider.value = DISTANCES.indexOfLast { it <= user.distance }.coerceAtLeast(0).toFloat()
        // Each switch means shown, the opposite of the stored hidden flag, and save negates it
        // back.
        binding.ageSwitch.isChecked = !user.isBirthDateHidden
        binding.heightSwitch.isChecked = !user.isHeightHidden
        binding.occupationSwitch.isChecked = !user.isOccupationHidden
        binding.starSignSwitch.isChecked = !user.isStarSignHidden
        binding.showInSearch.isChecked = user.showInSearch
        binding.showDistanceToMe.isChecked = user.showDistanceToMe
    }

    private fun selectShowMe(value: UserShowMe) {
        showMe = value
        binding.btnSelectAll.isSelected = value == UserShowMe.ALL
        binding.btnSelectFemale.isSelected = value == UserShowMe.FEMALE
        binding.btnSelectMale.isSelected = value == UserShowMe.MALE
    }

    private fun save() {
        val ages = binding.rangeSlideBar.values
        // Keys are the document's field names. An empty or non-numeric height becomes null, FEMALE
        // is sent as female, and the two ages come from the range slider's two thumbs set in show.
        val fields = mapOf(
            "bio" to binding.bio.text.toString().trim(),
            "height" to binding.height.text.toString().toIntOrNull(),
            "occupation" to binding.occupation.text.toString().trim(),
            "show_me" to showMe.name.lowercase(),
            "show_age_from" to ages[0].toInt(),
            "show_age_to" to ages[1].toInt(),
            "distance" to DISTANCES[binding.distanceSlider.value.toInt()],
            "is_birth_date_hidden" to !binding.ageSwitch.isChecked,
            "is_height_hidden" to !binding.heightSwitch.isChecked,
            "is_occupation_hidden" to !binding.occupationSwitch.isChecked,
            "is_star_sign_hidden" to !binding.starSignSwitch.isChecked,
            "show_in_search" to binding.showInSearch.isChecked,
            "show_distance_to_me" to binding.showDistanceToMe.isChecked
        )
        // The cached profiles were found under the old filters: dropped, so the next search uses the new ones.
        val saved = userRepository.updateUser(profileInteractor.getCurrentUserUid(), fields).andThen(viewProfileInteractor.clearUserCache())
        // Back is taken only after both the update and the cache drop succeed; an error leaves the
        // form open with a dialog.
        load(saved.toSingleDefault(Unit)) {
            navigator.back()
        }
    }

    private fun logout() {
        analytics.logout()
        // Signed out before the cache is dropped, so the restarted activity already sees nobody
        // signed in.
        FirebaseAuth.getInstance().signOut()
        // A fresh start: its route shows the login choice to a signed-out user.
        load(viewProfileInteractor.clearUserCache().toSingleDefault(Unit)) {
            // NEW_TASK with CLEAR_TASK removes every activity of the old task, so back does not
            // lead to the signed-in screens.
            startActivity(Intent(requireContext(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    /** Runs [single] off the main thread with the progress shown, then [onSuccess] or the error. */
    private fun <T : Any> load(single: Single<T>, onSuccess: (T) -> Unit) {
        // Shown before subscribing and hidden in each callback before the result is handled.
        binding.lottieProgress.progress(true)
        disposables.add(
            single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.lottieProgress.progress(false)
                    onSuccess(it)
                }, {
                    binding.lottieProgress.progress(false)
                    showErrorDialog(it.toErrorType())
                })
        )
    }

    override fun onDestroyView() {
        // clear, not dispose, so the container still accepts calls if the view is created again;
        // pending callbacks are dropped along with the destroyed binding.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /** The search distances in km, one a position of the distance slider. */
        private val DISTANCES = listOf(30, 90, 150)
    }
}
