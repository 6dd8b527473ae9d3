/*
 * Shows a user's expanded profile: a photo pager with a page indicator, a short info panel, a
 * new-chats badge and navigation buttons. States from MyProfileViewModel's LiveData reach render,
 * which picks the loading, ready or error branch; each ready state rebuilds the pager adapter and
 * rewires the click listeners. The pager's own swiping is turned off, and a touch listener on the
 * clicker view handles all gestures: taps change photo, an upward swipe goes back, and a pinch
 * zooms the pager, which then animates back to normal. The shared-image enter transition is
 * postponed in onCreate and started from the callback passed to ImageUrlsAdapter. newInstance puts
 * the arguments in place, and the view model delegate reads them through Koin parameters.
 */
package com.obrerel.placeandpeople.myprofile.ui.expanded

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.view.ViewCompat
import androidx.transition.TransitionInflater
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.Navigator
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseFragment
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.common.DimensionsUtil
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.databinding.FragmentMyProfileBinding
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.ui.adapter.ImageUrlsAdapter
import com.obrerel.placeandpeople.searchprofile.ui.PrefBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.max

class MyProfileFragment : BaseFragment(R.layout.fragment_my_profile) {
    /**
     * Built lazily from the fragment arguments, so the fragment must be created through
     * newInstance; requireArguments throws when no arguments are set. A missing new-chats entry is
     * read as 0.
     */
    private val viewModel: MyProfileViewModel by viewModel {
        parametersOf(
            requireArguments().getParcelable<User>(KEY_USER),
            requireArguments().getInt(KEY_NEW_CHATS, 0)
        )
    }

    private val binding: FragmentMyProfileBinding by viewBinding {
        FragmentMyProfileBinding.bind(requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.shared_image)
        // Holds the enter transition until onReady's adapter callback has tagged a view "photo"
        // and calls startPostponedEnterTransition.
        postponeEnterTransition()
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUx()
        // Registered here and removed in onDestroyView, because the callback reads binding and
        // must not outlive the view.
        binding.photos.registerOnPageChangeCallback(onPageChangeCallack)
        viewModel.uiStateLiveData.observe(viewLifecycleOwner, ::render)
        // Runs after observe is attached, so the first state it produces reaches render.
        viewModel.initialIntent()
        // The top inset pads only topButtons, and the bottom inset pads bottomButtons, container
        // and shortInfo; every other side keeps its current padding.
        view.setOnApplyWindowInsetsListener { _, insets ->
            binding.topButtons.setPadding(binding.topButtons.paddingLeft,
                insets.systemWindowInsetTop,
                binding.topButtons.paddingRight,
                binding.topButtons.paddingBottom)
            binding.bottomButtons.setPadding(binding.bottomButtons.paddingLeft,
                binding.bottomButtons.paddingTop,
                binding.bottomButtons.paddingRight,
                insets.systemWindowInsetBottom)
            binding.container.setPadding(binding.container.paddingLeft,
                binding.container.paddingTop,
                binding.container.paddingRight,
                insets.systemWindowInsetBottom)
            binding.shortInfo.setPadding(binding.shortInfo.paddingLeft,
                binding.shortInfo.paddingTop,
                binding.shortInfo.paddingRight,
                insets.systemWindowInsetBottom)
            // Consumed here so the insets are not dispatched again to child views.
            insets.consumeSystemWindowInsets()
        }
    }

    internal fun render(state: MyProfileViewUiState) {
        // The three handlers are passed in the order loading, ready, error.
        state.fold(::loading,
            this::onReady,
            { error(it) })
    }

    private fun onReady(state: MyProfileViewState) {
        // The badge shows only for a positive count; zero or a negative count hides it with GONE.
        if (state.newChats > 0) {
            binding.newChats.text = state.newChats.toString()
            binding.newChats.visibility = View.VISIBLE
        } else {
            binding.newChats.visibility = View.GONE
        }
        // One indicator page per photo; an empty photo list gives zero pages.
        binding.pageIndicator.pages = state.user.photos.size
        binding.photos.offscreenPageLimit = 1
        // A new adapter is set on every ready state, so a retry replaces the pager content.
        binding.photos.adapter =
            ImageUrlsAdapter(R.layout.item_image,
                R.id.image,
                R.id.error,
                R.id.loading,
                state.user.photos) {
                // Gives the shared-element transition its target view, then releases the
                // transition held in onCreate.
                ViewCompat.setTransitionName(it, "photo")
                startPostponedEnterTransition()
            }
        binding.shortInfo.setUser(state.user)
        // The tapped preference code and its screen rect go to the bottom sheet together with the
        // user's isFemale flag.
        binding.shortInfo.onPrefClickListener = { prefCode, clickedRect ->
                PrefBottomSheet.newInstance(prefCode, clickedRect, state.user.isFemale)
                    .show(childFragmentManager, "as")
        }
        binding.addPhoto.setOnClickListener {
            navigator.openListFotoEdit(state.user, false)
        }
    }

    private fun loading() {
        Timber.i("actions dialog is loading data")
    }

    private fun error(error: ErrorType) {
        Timber.e("${error.errorCode} ${error.exeption}")
        error.exeption?.printStackTrace()
        showErrorDialog(error)
    }

    override fun onResume() {
        super.onResume()

        // Refreshes only when the current state already holds data. On the first resume, loading
        // is left to initialIntent.
        if (viewModel.uiStateLiveData.value?.data?.isPresent() == true) {
            viewModel.retryIntent()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.photos.unregisterOnPageChangeCallback(onPageChangeCallack)
    }

    /**
     * Keeps the indicator and the short info section in step with the page selected by the tap
     * handling.
     */
    private val onPageChangeCallack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.pageIndicator.activePage = position
            onShowPhoto(position)
        }
    }

    private fun initUx() {
        binding.navHome.setOnClickListener {
            navigator.mainScreen(Navigator.Animation.FROM_RIGHT)
        }
        binding.navChats.setOnClickListener {
            navigator.openChatsList(Navigator.Animation.FROM_LEFT)
        }
        binding.edit.setOnClickListener {
            navigator.myProfileEdit()
        }
        // Photos change only through the taps handled in setupGestures, not through pager swipes.
        binding.photos.isUserInputEnabled = false
        setupGestures()
    }

    private fun onShowPhoto(position: Int) {
        // Caps the info part at 2: position 0 gives part 0, position 1 gives part 1, and position
        // 4 gives part 2.
        binding.shortInfo.showPart = if (position >= 2) 2 else position
    }

    private fun setupGestures() {
        // One object acts as both the touch listener and the scale listener, so pinch and tap
        // handling share the flags below.
        val onTouchListener = object : View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
            // The 10 dp movement tolerance, converted to pixels once, when the listener is
            // created.
            private val moveThreshold = DimensionsUtil.dpToPx(10f, requireContext())
            // One sixth of the pager height as read at each swipe, e.g. a 1200 px pager needs an
            // upward swipe over 200 px to collapse.
            private val swipeThresholdY get() = binding.photos.height / 6
            private var downX = 0f
            private var downY = 0f
            private val scaleGestureDetector: ScaleGestureDetector =
                ScaleGestureDetector(requireContext(), this)
            // Stays true while the zoom-reset animation runs; touches are swallowed during that
            // time.
            private var isScaleReturning = false
            private var isMultitouch = false
            private var initialPivotX = 0f
            private var initialPivotY = 0f
            // Latches true once any move exceeds the threshold and is reset only on ACTION_DOWN.
            private var moved = false

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return if (isScaleReturning) {
                    true
                } else {
                    // Recorded before the multitouch check, so a new gesture gets its start point
                    // even if isMultitouch was left set.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        downX = event.rawX
                        downY = event.rawY
                    }
                    // Every event reaches the scale detector first, including events that are then
                    // swallowed.
                    scaleGestureDetector.onTouchEvent(event)
                    // During a pinch, events are consumed without tap or swipe handling.
                    // ACTION_POINTER_UP and ACTION_CANCEL are the exceptions: they must reach the
                    // when below to clear isMultitouch.
                    if (isMultitouch && event.actionMasked != MotionEvent.ACTION_POINTER_UP && event.actionMasked != MotionEvent.ACTION_CANCEL) true else {
                        when (event.actionMasked) {
                            MotionEvent.ACTION_DOWN -> {
                                downX = event.rawX
                                downY = event.rawY
                                moved = false
                            }
                            MotionEvent.ACTION_MOVE -> {
                                if (abs(event.rawX - downX) > moveThreshold) {
                                    moved = true
                                }
                                if (abs(event.rawY - downY) > moveThreshold) {
                                    moved = true
                                }
                            }
                            MotionEvent.ACTION_POINTER_DOWN -> {
                                isMultitouch = true
                            }
                            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                                isMultitouch = false
                            }
                            MotionEvent.ACTION_UP -> {
                                val diffX = (event.rawX - downX)
                                val diffY = (event.rawY - downY)
                                // A tap on the left/right half switches photos, an upward swipe collapses the profile
                                when {
                                    // A tap has stayed within the threshold on both axes and never
                                    // set moved. rawX is screen-relative: on a 1080 px wide pager,
                                    // a tap at x=400 goes to the previous photo.
                                    abs(diffX) < moveThreshold && (abs(diffY) < moveThreshold) && !moved -> {
                                        if (event.rawX < binding.photos.width / 2) {
                                            binding.photos.setCurrentItem(binding.photos.currentItem - 1,
                                                false)
                                        } else {
                                            binding.photos.setCurrentItem(binding.photos.currentItem + 1,
                                                false)
                                        }
                                    }
                                    abs(diffY) > moveThreshold || moved -> {
                                        // Collapses only for a single-finger, moved, mostly
                                        // vertical, upward swipe longer than swipeThresholdY. For
                                        // example, on a 1200 px pager with diffX 40 and diffY
                                        // -250, 250 > 40 and 250 > 200, so the profile collapses;
                                        // any other swipe falls through to performClick.
                                        if (isMultitouch || (!moved || !(abs(diffY) > abs(diffX)) || !(-diffY > swipeThresholdY))) {
                                            view.performClick()
                                        } else {
                                            collapseProfile()
                                        }
                                    }
                                    else -> {
                                        // Reached when the horizontal travel is at least the
                                        // threshold, the vertical travel is not above it, and
                                        // moved was never set.
                                        view.performClick()
                                    }
                                }
                            }
                        }
                        // The listener consumes every event it processes.
                        true
                    }
                }
            }

            // Multiplies the pager's current scale by the detector's step factor, with a floor of
            // 1 so it never shrinks below normal size. The translation follows how far the focus
            // has drifted: a pivot of (500,600) with the focus now at (540,620) gives a
            // translation of (40,20).
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scaleFactor: Float = scaleGestureDetector.scaleFactor
                binding.photos.apply {
                    scaleX = max(1f, scaleX * scaleFactor)
                    scaleY = max(1f, scaleY * scaleFactor)
                    val offsetX: Float = initialPivotX - detector.focusX
                    val offsetY: Float = initialPivotY - detector.focusY
                    translationX = -offsetX
                    translationY = -offsetY
                }
                return true
            }

            // Anchors the zoom at the first focus point and keeps that point as the reference for
            // the translation in onScale.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                binding.photos.pivotX = detector.focusX
                binding.photos.pivotY = detector.focusY
                initialPivotX = detector.focusX
                initialPivotY = detector.focusY
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                // Set before the animation starts, so onTouch ignores input until onAnimationEnd
                // clears the flag.
                isScaleReturning = true
                binding.photos
                    .animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationX(0f)
                    .translationY(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            isScaleReturning = false
                        }
                    })
                    .start()
            }
        }
        binding.clicker.setOnTouchListener(onTouchListener)
    }

    /**
     * Collapsing the profile means navigating back.
     */
    internal fun collapseProfile() {
        navigator.back()
    }

    companion object {
        /**
         * Keys shared by newInstance and the view model parameters above; both places must use the
         * same strings.
         */
        private const val KEY_USER = "user"
        private const val KEY_NEW_CHATS = "new_chats"

        /**
         * Stores the user as a Parcelable and the new-chats count, which the viewModel delegate
         * reads back on first access.
         */
        fun newInstance(user: User, newChats: Int): MyProfileFragment {
            return MyProfileFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_USER, user)
                    putInt(KEY_NEW_CHATS, newChats)
                }
            }
        }
    }
}
