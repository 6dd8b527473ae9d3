/*
 * Loads one user by uid from the API on the io scheduler and shows it on the main thread. Photos
 * go into a ViewPager2 with a page indicator, and details go through UserDetailsView with its
 * action buttons hidden; the start-chat button is optional. A progress animation runs until the
 * load succeeds or fails, and a failure shows an error dialog. The subscription is cleared when
 * the view is destroyed.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.Analytics
import com.obrerel.placeandpeople.Const
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseFragment
import com.obrerel.placeandpeople.common.lazyBooleanArg
import com.obrerel.placeandpeople.common.lazyStringArg
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.databinding.FragmentViewProfileBinding
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository
import com.obrerel.placeandpeople.myprofile.ui.adapter.ImageUrlsAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * Another user's profile by uid: photos (a tap on the right or left half moves between them) and
 * details, with the start-chat button unless the opener says otherwise.
 */
class ViewProfileFragment : BaseFragment(R.layout.fragment_view_profile) {

    private val binding by viewBinding(FragmentViewProfileBinding::bind)
    private val userRepository: UserRepository by inject()
    private val analytics: Analytics by inject()
    private val uid by lazyStringArg(Const.USER_UID)
    private val showStartChat by lazyBooleanArg(SHOW_START_CHAT)
    /**
     * Holds the load so that onDestroyView can clear it before the binding goes away.
     */
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.sendScreen(Analytics.ScreenName.ProfileViewChat)
        binding.navBack.setOnClickListener { navigator.back() }
        binding.btnStartChat.isVisible = showStartChat
        binding.btnStartChat.setOnClickListener { navigator.startChat(uid) }
        with(binding.details.binding) {
            listOf(btnMore, btnShareProfile, btnBan, btnReport, llBtnDeleteChat).forEach { it.isVisible = false }
        }
        binding.photos.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.pageIndicator.activePage = position
            }
        })
        // The clicker overlay consumes every touch by returning true, so views under it get none;
        // only ACTION_UP moves the pager.
        binding.clicker.setOnTouchListener { clicker, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Example: on a 1080 px wide overlay, a tap at x 400 steps back and one at x 540
                // steps forward.
                val step = if (event.x < clicker.width / 2) -1 else 1
                // ViewPager2 clamps the index to the adapter's range, so a tap past the first or
                // last photo leaves the pager in place.
                binding.photos.currentItem = binding.photos.currentItem + step
            }
            true
        }
        binding.lottieProgress.progress(true)
        disposables.add(
            userRepository.getUserFromApi(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showUser) {
                    binding.lottieProgress.progress(false)
                    showErrorDialog(it.toErrorType())
                }
        )
    }

    private fun showUser(user: User) {
        binding.lottieProgress.progress(false)
        binding.photos.adapter = ImageUrlsAdapter(R.layout.item_image, R.id.image, R.id.error, R.id.loading, user.photos)
        // The page count comes from the same photo list as the adapter, so the indicator and the
        // pager agree.
        binding.pageIndicator.pages = user.photos.size
        binding.details.setUser(user)
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the composite usable if this fragment creates its view
        // again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val SHOW_START_CHAT = "show_start_chat"

        /**
         * Both values go into the arguments bundle, so they survive fragment recreation and are
         * read back lazily.
         */
        fun newInstance(uid: String, showStartChat: Boolean) = ViewProfileFragment().apply {
            arguments = bundleOf(Const.USER_UID to uid, SHOW_START_CHAT to showStartChat)
        }
    }
}
