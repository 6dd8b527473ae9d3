/*
 * Shows one candidate profile at a time as a card: a ViewPager2 of photos with short info and
 * details, plus like, dislike, return and boost buttons. The view model pushes a
 * SearchProfileUiState, and render sends it to the spinner, onReady or an error dialog. onReady
 * rebinds every listener, the photo adapter and the touch listener against that one state
 * snapshot, so clicks act on the user who was current when the state arrived. Block and report go
 * through a second view model whose LiveData drives alert dialogs and a pausable timer that ends
 * in returnOnBlock. The arguments decide whether the screen is the main search or was opened for a
 * place or from the map.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.UiThread
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.ViewSizeResolver
import com.airbnb.lottie.LottieAnimationView
import com.obrerel.placeandpeople.Analytics
import com.obrerel.placeandpeople.Navigator
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseFragment
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.burger_actions.BurgerActionViewModel
import com.obrerel.placeandpeople.burger_actions.alert.PlacePeBurgerAlert
import com.obrerel.placeandpeople.burger_actions.alert.PlacePeBurgerReportAlert
import com.obrerel.placeandpeople.burger_actions.alert.UserBlockedAlert
import com.obrerel.placeandpeople.burger_actions.alert.UserReportedAlert
import com.obrerel.placeandpeople.common.Alert
import com.obrerel.placeandpeople.common.AnimErrorField
import com.obrerel.placeandpeople.common.PausableCountDownTimer
import com.obrerel.placeandpeople.common.alerts.support_alert.SupportAlert
import com.obrerel.placeandpeople.common.invisible
import com.obrerel.placeandpeople.common.setThrottleClickListener
import com.obrerel.placeandpeople.common.show
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.common.smoothChangeVisibility
import com.obrerel.placeandpeople.databinding.FragmentSearchProfileBinding
import com.obrerel.placeandpeople.deeplink.DeepLinkSharer
import com.obrerel.placeandpeople.deeplink.ShareDynamicLinkUseCase
import com.obrerel.placeandpeople.messaging.data.entity.SupportMessage
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.ui.adapter.ImageUrlsAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SearchProfileFragment : BaseFragment(R.layout.fragment_search_profile), DeepLinkSharer {
    internal val binding by viewBinding(FragmentSearchProfileBinding::bind)

    /**
     * Holds the last timer started after a successful block or report; onPause pauses it and
     * onResume resumes it.
     */
    private var pausableCountDownTimer: PausableCountDownTimer? = null

    /**
     * Handle of the latest cache-only preload of the next user's photo. loadNextPhoto disposes it
     * before it enqueues another, so at most one preload from that path is pending.
     */
    private var preloadNextUserPhotoDisposable: Disposable? = null

    /**
     * Read lazily from the arguments set by newInstance or newInstanceForMap. The value is null
     * when that factory did not set it.
     */
    private val placeUid: String? by lazy { arguments?.getString(PLACE_ID) }
    private val mapUser by lazy { arguments?.getParcelable<User>(MAP_USER) }
    /**
     * The place id and the map user are passed to the view model as Koin parameters in this order.
     */
    private val viewModel by viewModel<SearchProfileViewModel> {
        parametersOf(
            placeUid,
            mapUser
        )
    }

    /**
     * True when the screen was opened for a place or from the map. It shows the back arrow instead
     * of the profile and place buttons. It makes returnOnBlock reload in place instead of going to
     * the main screen. It also skips the super boost setup in onReady.
     */
    private val navBackVisible by lazy { placeUid != null || mapUser != null }
    /**
     * The boost button shows only without a place id; otherwise the start-chat button takes its
     * place. A map user alone still leaves this true.
     */
    private val btnBoostVisible by lazy { placeUid == null }

    private val burgerActionViewModel by viewModel<BurgerActionViewModel>()

    private val shareDynamicLink: ShareDynamicLinkUseCase by inject()

    /**
     * Lottie raw resource for the boost icon, picked in onReady from the remaining super boost
     * count. A count it does not know keeps the previous icon.
     */
    private var resIconSuperBoost: Int = R.raw.arrow_rotate_2

    /**
     * Degrees the card tilts as it flies off: positive for a like, negative for a dislike.
     */
    internal val likeAngle = 15f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the top and bottom overlays by the system bar insets, then returns the insets
        // consumed so they are not applied again further down.
        view.setOnApplyWindowInsetsListener { _, insets ->
            binding.topButtons.root.updatePadding(top = insets.systemWindowInsetTop)
            binding.noResults.updatePadding(top = insets.systemWindowInsetTop)
            binding.clicker.updatePadding(top = insets.systemWindowInsetTop)

            binding.bottomButtons.root.updatePadding(bottom = insets.systemWindowInsetBottom)
            binding.shortInfo.updatePadding(bottom = insets.systemWindowInsetBottom)
            insets.consumeSystemWindowInsets()
        }

        initUx()

        // Observe render state changes
        viewModel.uiStateLiveData.observe(viewLifecycleOwner, Observer { render(it) })
        burgerActionViewModel.alertsBlockLiveData.observe(
            viewLifecycleOwner,
            Observer { renderAlertsBlock(it) })
        burgerActionViewModel.alertsReportLiveData.observe(
            viewLifecycleOwner,
            Observer { renderAlertsReport(it) })

        // Registered before initialIntent, so the page indicator and short info follow the page
        // that the first ready state selects. onDestroyView unregisters it.
        binding.photos.registerOnPageChangeCallback(onPageChangeCallback)
        // Starts the first load; the result comes back through uiStateLiveData observed above.
        viewModel.initialIntent()

        // Each listener reads its flag under the same string as its request key. A true flag from
        // either the report or the block result leads to returnOnBlock.
        setFragmentResultListener("KEY_RETURN_BURGER_ACTIONS_REPORT") { key, bundle ->
            val isReport = bundle.getBoolean(key)
            if (isReport) {
                returnOnBlock()
            }
        }
        setFragmentResultListener("KEY_RETURN_BURGER_ACTIONS_BLOCK") { key, bundle ->
            val isBlock = bundle.getBoolean(key)
            if (isBlock) {
                returnOnBlock()
            }
        }

        viewModel.newChatsLD.observe(viewLifecycleOwner) { updateNewChats(it) }
        viewModel.observeNewChats()
        // A null alert is ignored.
        viewModel.supportAlertLD.observe(viewLifecycleOwner) { alert -> alert?.let(::showSupportAlert) }
        viewModel.observeSupportAlerts()

        // A child fragment can ask for a bottom button press by sending a view id under "button".
        // The id is looked up inside the bottom bar and clicked, so it has to belong to a view
        // there.
        childFragmentManager.setFragmentResultListener(
            "button",
            viewLifecycleOwner
        ) { _, bundle ->
            val idRes = bundle.getInt("button")
            binding.bottomButtons.root.findViewById<View>(idRes).callOnClick()
        }

        // A success stops the waiting animation that the boost button started.
        viewModel.animSuperBoostLD.observe(
            viewLifecycleOwner,
            Observer(::startSuperBoostResult)
        )

        viewModel.enableReturnButtonLD.observe(viewLifecycleOwner) {
            binding.bottomButtons.btnReturn.isEnabled = it
        }
    }

    /** Shows [alert] unless it shows already (a restored alert gets its OK listener again); OK marks it read. */
    private fun showSupportAlert(alert: SupportMessage) {
        // The tag joins the message type and the chat id. A second alert for the same chat and
        // type therefore reuses the dialog already shown instead of stacking a copy.
        val tag = "SupportAlert" + alert.typeSupportMessage + alert.chatId
        val dialog = childFragmentManager.findFragmentByTag(tag) as? SupportAlert
            ?: SupportAlert.newInstance(alert).also { it.show(childFragmentManager, tag) }
        dialog.setOkBtnClickListener { viewModel.supportAlertReadIntent(alert) }
    }

    /**
     * Each badge exists twice, over the card and over the empty screen, so both get the same text.
     * A count of zero or less hides both.
     */
    private fun updateNewChats(count: Int) {
        val textViews = listOf(
            binding.topButtons.newChats,
            binding.noResultsTopButtons.newChats
        )
        if (count > 0) {
            val countStr = count.toString()
            textViews.forEach {
                it.text = countStr
                it.isVisible = true
            }
        } else {
            textViews.forEach {
                it.isVisible = false
            }
        }
    }

    /**
     * Runs after a block or report result and first drops the cached users. A place or map screen
     * then reloads in place, with the spinner shown and the scroll back at the top. The main
     * search screen navigates to the main screen instead.
     */
    fun returnOnBlock() {
        viewModel.clearUserCache()

        if (navBackVisible) {
            loading()
            binding.arrowDown.smoothChangeVisibility(false)
            binding.scroll.smoothScrollTo(0, 0)
            viewModel.retryIntent()
        } else {
            navigator.mainScreen()
        }
    }

    override fun onDestroyView() {
        // The callback uses the binding, so it is removed before the view is torn down.
        binding.photos.unregisterOnPageChangeCallback(onPageChangeCallback)

        super.onDestroyView()
    }

    internal fun render(state: SearchProfileUiState) {
        state.fold(
            onLoading = { loading() },
            onReady = { onReady(it) },
            onError = { error(it) }
        )
    }

    /**
     * Hides the card while the spinner runs; stopLoading undoes both steps.
     */
    private fun loading() {
        binding.scroll.isVisible = false
        binding.lottieProgress.progress(true)
    }

    private fun stopLoading() {
        binding.scroll.isVisible = true
        binding.lottieProgress.progress(false)
    }

    /**
     * Logs the code and exception, stops the spinner and shows the error dialog. The card stays
     * hidden until a later ready state with a user shows it again.
     */
    private fun error(error: ErrorType) {
        binding.scroll.isVisible = false
        binding.root.isVisible = true
        Timber.e("${error.errorCode} ${error.exeption}")
        binding.lottieProgress.progress(false)
        error.exeption?.printStackTrace()
        showErrorDialog(error)
    }

    /**
     * A success always stops the waiting animation. Only a success that carries a rect also
     * reports the count and opens the sheet anchored at that rect.
     */
    internal fun startSuperBoostResult(superBoostResult: SearchProfileViewModel.SuperBoostResult) {
        if (superBoostResult.isSuccess) {
            stopWaitBoostAnim()
            if (superBoostResult.rect != null) {
                viewModel.superBoostCountIntent()
                SuperBoostBottomSheet.newInstance(superBoostResult.rect)
                    .show(childFragmentManager, "as")
            }
        }
    }

    private fun onReady(state: SearchProfileState) {
        // These three listeners are set before the empty check and dereference currentUser with
        // !!. They are only meant to fire while a user is shown.
        binding.details.binding.btnShareProfile.setThrottleClickListener({
            shareUser(interlocutorUid = state.currentUser!!.uid, userName = state.currentUser!!.fullName)
        })
        binding.details.binding.btnBan.setThrottleClickListener({
            banUser(interlocUid = state.currentUser!!.uid)
        })
        binding.details.binding.btnReport.setThrottleClickListener({
            reportUser(interlocUid = state.currentUser!!.uid)
        })

        binding.lottieProgress.progress(false)
        // Runs on every ready state. It only asks on API 33 and up, and only while the permission
        // is not granted.
        requestNotifiationPermission()

        // From the map, this button goes back instead of opening a new map at the search location.
        binding.bottomButtons.btnMap.setThrottleClickListener({
            if (mapUser == null) {
                navigator.openMap(state.location.lat, state.location.lon)
            } else
                navigator.back()
        })

        // No current user means the search came back empty. The empty screen replaces the card and
        // the bottom bar, and its top buttons follow navBackVisible as initUx does. The map
        // variant gets its own text and hides the divider and the hint.
        if (state.currentUser == null) {
            binding.bottomButtons.root.isVisible = false
            binding.scroll.isVisible = false
            binding.noResults.isVisible = true

            binding.noResultsTopButtons.btnProfile.visibility =
                if (navBackVisible) View.GONE else View.VISIBLE
            binding.noResultsTopButtons.navBack.visibility =
                if (navBackVisible) View.VISIBLE else View.GONE

            binding.noResultsTopButtons.btnPlace.visibility =
                if (navBackVisible) View.GONE else View.VISIBLE

            if (mapUser == null)
                binding.noResultsDescription.setText(R.string.no_results_search)
            else
                binding.noResultsDescription.setText(R.string.no_results_map)

            binding.noResultsDivider.visibility =
                if (mapUser == null) View.VISIBLE else View.GONE
            binding.noResultsHint.visibility =
                if (mapUser != null) View.GONE else View.VISIBLE
        } else {
            binding.scroll.isVisible = true
            binding.noResults.isVisible = false
            binding.bottomButtons.btnStartChat.visibility =
                if (btnBoostVisible) View.GONE else View.VISIBLE
            binding.bottomButtons.btnBoost.visibility =
                if (btnBoostVisible) View.VISIBLE else View.GONE
            binding.bottomButtons.root.isVisible = true

            if (state.currentUser != null) {
                // Binds short info and details, each with its own preference sheet callback. More
                // scrolls the details to half the photo height.
                binding.shortInfo.setUser(state.currentUser!!)
                binding.shortInfo.onPrefClickListener = OnReadyPrefSheet(state.currentUser!!, this)
                binding.details.setUser(state.currentUser!!)
                binding.details.binding.btnMore.setThrottleClickListener({
                    showDetails(binding.photos.height / 2, state.currentUser!!.uid)
                })
                binding.details.onPrefClickListener = OnReadyDetailsPrefSheet(state.currentUser!!, this)
            }

            val currentUser = state.currentUser!!

            // Only the main search screen wires the boost button. Example: countSuperBoost 1
            // selects arrow_rotate_1, while a count of 3 keeps whatever icon was set before.
            if (!navBackVisible) {
                resIconSuperBoost = when (state.countSuperBoost) {
                    2 -> R.raw.arrow_rotate_2
                    1 -> R.raw.arrow_rotate_1
                    0 -> R.raw.arrow_rotate_0
                    else -> resIconSuperBoost
                }

                binding.bottomButtons.btnBoost.setThrottleClickListener({
                    viewModel.analyticsSuperboostTapped()

                    // The sheet is anchored at the button's on-screen bounds: a 120×120 button at
                    // (500, 1800) gives Rect(500, 1800, 620, 1920). With no boosts left, the sheet
                    // opens at once with true as its second argument. Otherwise the boost request
                    // starts and the circle animation plays until startSuperBoostResult.
                    val loc = IntArray(2)
                    it?.getLocationOnScreen(loc)
                    val rect = Rect(loc[0], loc[1], loc[0] + it!!.width, loc[1] + it.height)
                    if (state.countSuperBoost == 0) {
                        SuperBoostBottomSheet.newInstance(rect, true)
                            .show(childFragmentManager, "as")
                    } else {
                        viewModel.superBoostIntent(rect)
                        startWaitBoostAnim()
                    }
                })
            } else {
                binding.bottomButtons.btnStartChat.setThrottleClickListener({
                    navigator.startChat(currentUser.uid)
                })
            }

            // Before the card moves, the next user's photo is shown under it, so it is visible as
            // the card leaves. The placeholder is allowed only when a next user exists. The heart
            // fades in first, and only then does the fly-off start.
            binding.bottomButtons.btnLike.setThrottleClickListener({
                binding.photoNextUser.visibility = View.VISIBLE
                binding.photoNextUser.alpha = 1F
                loadNextPhoto(state.nextUserPhoto, showInView = true, state.nextUser != null)
                binding.heartGreen.smoothShowThenExecute { doLike(currentUser.uid) }
            })

            binding.bottomButtons.btnDislike.setThrottleClickListener({
                binding.photoNextUser.visibility = View.VISIBLE
                binding.photoNextUser.alpha = 1F
                loadNextPhoto(state.nextUserPhoto, showInView = true, state.nextUser != null)
                binding.heartRed.smoothShowThenExecute { doDislike(currentUser.uid) }
            })

            // The indicator page count follows the photo list; an empty list gives zero pages.
            binding.pageIndicator.pages = currentUser.photos.size

            binding.photos.offscreenPageLimit = 1
            // Each render sets a new adapter. setCurrentItem without smooth scroll then restores
            // the photo index from the state.
            binding.photos.adapter = ImageUrlsAdapter(
                R.layout.item_image,
                R.id.image,
                R.id.error,
                R.id.loading,
                currentUser.photos
            )
            binding.photos.setCurrentItem(state.photoIndex, false)
            // Warms the cache with the next user's photo while this card is up. With no
            // placeholder allowed, a missing photo loads nothing.
            loadNextPhoto(state.nextUserPhoto, showInView = false, false)
            // Called directly because setCurrentItem does not report a page that is already
            // selected.
            onShowPhoto(binding.photos.currentItem)

            // Puts the card back in place after the previous fly-off, before the new touch
            // listener is attached.
            resetUiTransformations()
            setupGestures(state)

            // Pagination runs only when no users are pending. Call PAGE_THRESHOLD T. In a list of
            // at most T users, it fires on the last user. In a longer list, it fires when the
            // index equals the size minus T. For example, if T were 5 with 20 users, index 15
            // would trigger it.
            if (state.pendingUsers.isEmpty()) {
                if (state.users.size <= SearchProfileState.PAGE_THRESHOLD) {
                    if (state.currentUserIndex == state.users.size - 1 && state.canLoadMore) {
                        Timber.d("Pagination: Current user is the last one in the list, start update")
                        viewModel.paginationIntent()
                    }
                } else {
                    if (state.currentUserIndex == state.users.size - SearchProfileState.PAGE_THRESHOLD && state.canLoadMore) {
                        Timber.d("Pagination: Current user is near the last one in the list, start update")
                        viewModel.paginationIntent()
                    }
                }
            }

            // The card comes back from the side the previous reaction sent it to. The current
            // user's photo goes under it, because after the return that user is the next one
            // again. Only a previous like is also undone through undoLikeIntent. Without a
            // previous user, the button plays its error shake.
            binding.bottomButtons.btnReturn.setOnClickListener {
                viewModel.analyticsBtnReturnTapped()
                Timber.d(state.currentUserIndex.toString())
                if (state.canReturnToPreviousUser) {
                    doReturn(state.currentUserPhoto, state.reactionToPreviousUser!!)

                    if (state.reactionToPreviousUser == Reaction.LIKE) {
                        viewModel.undoLikeIntent(state.previousUser!!.uid)
                    }
                } else {
                    AnimErrorField.showErrorFieldView(binding.bottomButtons.btnReturn)
                }
            }

            // Reported on every ready state that shows a user, including re-renders of the same
            // user.
            analytics.userCardShown(state.currentUser!!.uid)
        }
    }

    private fun setSuperBoostAnim() {
        binding.bottomButtons.btnBoost.setAnimation(resIconSuperBoost)
        binding.bottomButtons.btnBoost.playAnimation()
    }

    /**
     * Plays the circle with 10 repeats as the waiting state. stopWaitBoostAnim rewinds it, puts
     * back the count icon and sets repeatCount back to 1.
     */
    private fun startWaitBoostAnim() {
        binding.bottomButtons.btnBoost.setAnimation(R.raw.circle)
        binding.bottomButtons.btnBoost.repeatCount = 10
        binding.bottomButtons.btnBoost.playAnimation()
    }

    private fun stopWaitBoostAnim() {
        binding.bottomButtons.btnBoost.progress = 0f
        binding.bottomButtons.btnBoost.setAnimation(resIconSuperBoost)
        binding.bottomButtons.btnBoost.cancelAnimation()
        binding.bottomButtons.btnBoost.repeatCount = 1
    }

    /**
     * Fades the view in from zero over 200 ms and runs thenExecute only when the fade ends. A
     * cancelled animator also reaches onAnimationEnd, so the action runs then too. setListener
     * replaces any listener left on this view's animator by an earlier call.
     */
    private fun View.smoothShowThenExecute(thenExecute: () -> Unit) {
        alpha = 0f
        visibility = View.VISIBLE
        animate()
            .alpha(1f)
            .setDuration(200)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    thenExecute()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    /**
     * showInView loads into photoNextUser. Otherwise the request has no target and only warms the
     * cache. An empty or null photo falls back to the placeholder only when canBePlaceHolder is
     * set. If there is still nothing to load, a shown view is cleared and a preload does nothing.
     */
    internal fun loadNextPhoto(
        photo: String?,
        showInView: Boolean,
        canBePlaceHolder: Boolean
    ) {
        val isLoadImage = !photo.isNullOrEmpty()
        val imageRequestBuilder = if (isLoadImage) {
            Timber.d("Loading next image: $photo")
            ImageRequest.Builder(requireContext())
                .data(photo)
                .scale(Scale.FILL)
        } else if (canBePlaceHolder) {
            Timber.d("No next photo, loading placeholder")
            ImageRequest.Builder(requireContext())
                .data(R.drawable.no_photo)
                .scale(Scale.FILL)
        } else null

        when {
            imageRequestBuilder != null -> {
                if (showInView) {
                    // The shown request is not stored, so a later preload does not cancel it.
                    imageRequestBuilder
                        .target(binding.photoNextUser)
                        .build()
                        .run {
                            Coil.imageLoader(requireContext()).enqueue(this)
                        }
                } else {
                    // Only the preload path is tracked. The request is sized by photoNextUser, so
                    // the cached image matches the size that view later asks for.
                    preloadNextUserPhotoDisposable?.dispose()
                    imageRequestBuilder
                        .size(ViewSizeResolver(binding.photoNextUser))
                        .build()
                        .run {
                            preloadNextUserPhotoDisposable =
                                Coil.imageLoader(requireContext()).enqueue(this)
                        }
                }
            }
            showInView -> binding.photoNextUser.setImageResource(0)
        }
    }

    private fun resetUiTransformations() {
        // isAdded guards the delayed run, which can fire after the fragment is detached.
        val reset = {
            if (isAdded) {
                binding.movable.translationX = 0f
                binding.movable.translationY = 0f
                binding.movable.rotation = 0f
                binding.heartGreen.alpha = 0f
                binding.heartRed.alpha = 0f
            }
        }
        reset()

        // Reset once more a little later, in case the views changed in the meantime.
        binding.root.postDelayed({ reset() }, 400)
    }

    /**
     * Short info has three parts. Photos 0 and 1 show their own part, and every later photo shows
     * part 2; for example, position 4 gives 2.
     */
    private fun onShowPhoto(position: Int) {
        binding.shortInfo.showPart = if (position < 2) position else 2
    }

    /**
     * Keeps the indicator and the short info part in step with the selected photo.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.pageIndicator.activePage = position
            onShowPhoto(position)
        }
    }

    private fun initUx() {
        // Each top button exists twice, over the card and over the empty screen, so both copies
        // get the same listener.
        for (btn in listOf(binding.topButtons.btnPlace, binding.noResultsTopButtons.btnPlace)) {
            btn.setThrottleClickListener({
                navigator.openSearchPlace()
            })
        }

        for (btn in listOf(binding.topButtons.btnProfile, binding.noResultsTopButtons.btnProfile)) {
            btn.setThrottleClickListener({
                navigator.myProfile(Navigator.Animation.FROM_LEFT)
            })
        }

        for (btn in listOf(binding.topButtons.btnChats, binding.noResultsTopButtons.btnChats)) {
            btn.setThrottleClickListener({
                navigator.openChatsList(Navigator.Animation.FROM_RIGHT, navBackVisible)
            })
        }

        // Swiping the pager by hand is off. Photo changes go through the view model's photo index
        // and come back through setCurrentItem in onReady.
        binding.photos.isUserInputEnabled = false

        for (navBack in listOf(binding.topButtons.navBack, binding.noResultsTopButtons.navBack)) {
            navBack.setThrottleClickListener({
                // newInstanceForMap never sets BACK_TO_CLOSE, so getBoolean reads false there and
                // the arrow goes back.
                if (requireArguments().getBoolean(BACK_TO_CLOSE))
                    navigator.closeApp()
                else
                    navigator.back()
            })
        }

        binding.topButtons.navBack.visibility =
            if (navBackVisible) View.VISIBLE else View.GONE
        binding.topButtons.btnProfile.visibility =
            if (navBackVisible) View.GONE else View.VISIBLE
        if (navBackVisible)
            binding.topButtons.btnPlace.invisible()
        else
            binding.topButtons.btnPlace.show()

        // Reaching the top again restores the short info and hides the down arrow that showDetails
        // showed.
        binding.scroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY == 0) {
                showShortInfo()
                binding.arrowDown.smoothChangeVisibility(false)
            }
        }

        binding.arrowDown.setThrottleClickListener({
            binding.arrowDown.smoothChangeVisibility(false)
            binding.scroll.smoothScrollTo(0, 0)
        })

        // Each emission replays the boost icon chosen from the count; onResume and onPause start
        // and pause it through the view model.
        viewModel.mainScreenAnimationLD.observe(viewLifecycleOwner, Observer {
            setSuperBoostAnim()
        })
    }

    /**
     * Shows the spinner until onShare delivers the chooser; the link path embeds the user's uid.
     */
    fun shareUser(interlocutorUid: String, userName: String) {
        Timber.d("shareUser")
        loading()

        val path = "https://app.example/user/$interlocutorUid"

        shareDynamicLink.invokeUser(
            path,
            this,
            userUid = interlocutorUid,
            userName = userName
        )
    }

    /**
     * Stops the spinner that shareUser started and launches the chooser. When no activity is
     * attached, only the spinner stops.
     */
    override fun onShare(chooser: Intent) {
        stopLoading()
        activity?.startActivity(chooser)
    }

    /**
     * OK blocks with isTemporary true, and the neutral button blocks permanently. Both dismiss the
     * dialog and show the spinner until BlockUserSuccess arrives. Any other alert just stops the
     * spinner and is logged.
     */
    fun renderAlertsBlock(alertType: Alert) {
        if (alertType is Alert.BlockUser) {
            stopLoading()
            val alert = PlacePeBurgerAlert.Builder()
                .setTitle(getString(R.string.block))
                .withOutDescription()
                .setPositiveButtonText(getString(R.string.on_mount))
                .withNeutralButton()
                .setNeutralButtonText(getString(R.string.forever))
                .withCancelButton()
                .setCancelButtonText(getString(R.string.cancel))
                .build()

            alert.setOkBtnClickListener {
                burgerActionViewModel.blockUserIntent(alertType.interlocUid, isTemporary = true)
                alert.dismiss()
                loading()
            }

            alert.setNeutralBtnClickListener {
                burgerActionViewModel.blockUserIntent(alertType.interlocUid, isTemporary = false)
                alert.dismiss()
                loading()
            }

            alert.show(childFragmentManager, "as")
        } else if (alertType is Alert.BlockUserSuccess) {
            stopLoading()
            val alert = UserBlockedAlert()
            alert.show(childFragmentManager, "as")

            // Dismisses and returns after 3000 ms, ticking every 10 ms. The timer is paused
            // in onPause and resumed in onResume, so time in the background does not count.
            pausableCountDownTimer = PausableCountDownTimer(
                3000,
                10,
                onTick = BlockAlertIgnoreLong,
                onFinish = BlockAlertDismiss(alert, this)
            ).also { it.start() }
        } else {
            stopLoading()
            Timber.e("Ignored state alertType")
        }
    }

    /**
     * Same flow as blocking, with a single action. The typed reason text goes with the report,
     * even when it is empty.
     */
    fun renderAlertsReport(alertType: Alert) {
        if (alertType is Alert.ReportUser) {
            binding.lottieProgress.progress(false)
            val alert = PlacePeBurgerReportAlert.Builder()
                .setTitle(getString(R.string.report))
                .withOutDescription()
                .withReasonText()
                .setPositiveButtonText(getString(R.string.send))
                .withCancelButton()
                .setCancelButtonText(getString(R.string.cancel))
                .build()

            alert.setOkBtnClickListener {
                burgerActionViewModel.reportUserIntent(
                    alertType.interlocUid,
                    alert.binding.etReason.text.toString()
                )
                alert.dismiss()
                binding.lottieProgress.progress(true)
            }

            alert.show(childFragmentManager, "as")
        } else if (alertType is Alert.ReportUserSuccess) {
            binding.lottieProgress.progress(false)
            val alert = UserReportedAlert()
            alert.show(childFragmentManager, "as")

            // Same 3000 ms pausable countdown as after a block.
            pausableCountDownTimer = PausableCountDownTimer(
                3000,
                10,
                onTick = ReportAlertIgnoreLong,
                onFinish = ReportAlertDismiss(alert, this)
            ).also { it.start() }
        } else {
            binding.lottieProgress.progress(false)
            Timber.e("Ignored state alertType")
        }
    }

    override fun onPause() {
        super.onPause()
        pausableCountDownTimer?.pause()
        viewModel.pauseMainScreenAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Only a timer that reports itself paused is resumed; a null timer is left alone.
        if (pausableCountDownTimer?.isPaused == true)
            pausableCountDownTimer?.resume()
        viewModel.startMainScreenAnimation()
    }

    /**
     * Goes through the LiveData instead of opening the dialog directly. postValue delivers it on
     * the main thread to renderAlertsBlock through the observer set in onViewCreated.
     */
    fun banUser(interlocUid: String) {
        Timber.d("banUser")
        burgerActionViewModel.alertsBlockLiveData.postValue(Alert.BlockUser(interlocUid))
    }

    fun reportUser(interlocUid: String) {
        Timber.d("reportUser")
        burgerActionViewModel.alertsReportLiveData.postValue(Alert.ReportUser(interlocUid))
    }

    private fun setupGestures(state: SearchProfileState) {
        // Each ready state gets a fresh listener that carries the new state, and setting it
        // replaces the previous listener on clicker.
        val touchListener = SearchProfileGestureListener(
            fragment = this,
            state = state
        )
        binding.clicker.setOnTouchListener(touchListener)
    }

    @UiThread
    internal fun showNextPhoto() {
        binding.photoNextUser.isVisible = false
        viewModel.nextPhotoIntent()
    }

    @UiThread
    internal fun showPreviousPhoto() {
        binding.photoNextUser.isVisible = false
        viewModel.previousPhotoIntent()
    }

    @UiThread
    private fun showShortInfo() {
        binding.shortInfo.smoothChangeVisibility(true)
        binding.detailsBottomScrim.smoothChangeVisibility(false)
    }

    @UiThread
    internal fun showDetails(scrollTo: Int, userUid: String) {
        resetUiTransformations()
        binding.scroll.scrollY = scrollTo

        val minScrollY = binding.photos.height / 2
        if (scrollTo < minScrollY)
            binding.scroll.smoothScrollTo(0, minScrollY)

        binding.photoNextUser.isVisible = false
        binding.shortInfo.smoothChangeVisibility(false)
        binding.arrowDown.smoothChangeVisibility(true)
        binding.arrowUp.smoothChangeVisibility(false)
        binding.detailsBottomScrim.smoothChangeVisibility(true)
        analytics.userDetailsOpened(userUid)
    }

    @UiThread
    internal fun doLike(userUid: String) {
        // The pivot sits at the bottom-left corner, so the card swings clockwise while it slides
        // one photo width to the right. clicker is off for the 200 ms so no new gesture starts.
        // likeIntent is sent only after the card is off screen.
        binding.scroll.scrollY = 0
        animateBackButtonRightToLeft()

        binding.movable.pivotX = 0f
        binding.movable.pivotY = binding.movable.height.toFloat()

        binding.clicker.isEnabled = false
        binding.movable.animate()
            .setDuration(200)
            .rotation(likeAngle)
            .translationX(binding.photos.width.toFloat())
            .withEndAction {
                binding.clicker.isEnabled = true
                viewModel.likeIntent(userUid)
            }
            .start()
    }

    @UiThread
    internal fun doDislike(userUid: String) {
        binding.scroll.scrollY = 0
        animateBackButtonLeftToRight()

        binding.movable.pivotX = binding.movable.width.toFloat()
        binding.movable.pivotY = binding.movable.height.toFloat()

        binding.clicker.isEnabled = false
        binding.movable.animate()
            .setDuration(200)
            .rotation(-likeAngle)
            .translationX(-binding.photos.width.toFloat())
            .withEndAction {
                binding.clicker.isEnabled = true
                viewModel.dislikeIntent(userUid)
            }
            .start()
    }

    @UiThread
    private fun doReturn(nextUserPhoto: String?, reaction: Reaction) {
        // The card starts one photo width off the side its reaction sent it to, from the right
        // after a like and from the left otherwise. It slides back over 200 ms, while
        // returnPreviousUserIntent is sent at once.
        binding.scroll.scrollY = 0

        binding.photoNextUser.isVisible = true
        loadNextPhoto(nextUserPhoto, showInView = true, canBePlaceHolder = true)

        val screenWidth = binding.photos.width.toFloat()
        val fromX = if (reaction == Reaction.LIKE) screenWidth else -screenWidth
        binding.movable.translationX = fromX
        binding.movable.animate()
            .setDuration(200)
            .translationX(0f)
            .start()

        viewModel.returnPreviousUserIntent()
    }

    /**
     * The return button's animation is treated as two halves. This plays it forward only when it
     * sits in the first half, so repeated dislikes do not replay it. Example: progress 0.3 plays,
     * while 0.7 does nothing.
     */
    private fun animateBackButtonLeftToRight(): LottieAnimationView {
        return binding.bottomButtons.btnReturn.also { btn ->
            if (btn.progress < 0.5f) {
                btn.cancelAnimation()
                btn.speed = 1f
                btn.playAnimation()
            }
        }
    }

    /**
     * Plays the return button's animation backward only from the second half. Example: progress
     * 0.7 plays backward, while 0.3 does nothing.
     */
    private fun animateBackButtonRightToLeft(): LottieAnimationView {
        return binding.bottomButtons.btnReturn.also { btn ->
            if (btn.progress > 0.5f) {
                btn.cancelAnimation()
                btn.speed = -1f
                btn.playAnimation()
            }
        }
    }

    internal fun hideGreenHeart(smooth: Boolean) {
        binding.heartGreen.hideView(smooth)
    }

    internal fun hideRedHeart(smooth: Boolean) {
        binding.heartRed.hideView(smooth)
    }

    /**
     * With smooth, the reset waits 100 ms; otherwise it runs on the next message loop pass. Both
     * paths check isAdded, because the posted action can outlive the fragment.
     */
    private fun View.hideView(smooth: Boolean) {
        val reset = {
            if (isAdded) {
                animation?.cancel()
                alpha = 0f
            }
        }

        if (smooth)
            postDelayed({ reset() }, 100)
        else
            post { reset() }
    }

    enum class MovedDirection { HORIZONTALLY, VERTICALLY }

    private fun requestNotifiationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                0
            )
        }
    }

    companion object {
        private const val PLACE_ID = "place_id"
        private const val MAP_USER = "map_user"
        private const val BACK_TO_CLOSE = "back_to_close"

        /**
         * With placeId null and no map user, the fragment runs as the main search screen, with no
         * back arrow and with the boost button.
         */
        fun newInstance(placeId: String? = null, backToClose: Boolean): SearchProfileFragment {
            return SearchProfileFragment().apply {
                arguments = bundleOf(
                    PLACE_ID to placeId,
                    BACK_TO_CLOSE to backToClose
                )
            }
        }

        /**
         * Sets only the map user, so the screen shows the back arrow and the map's empty-result
         * text.
         */
        fun newInstanceForMap(user: User): SearchProfileFragment {
            return SearchProfileFragment().apply {
                arguments = bundleOf(MAP_USER to user)
            }
        }
    }

    /**
     * A third of the photo height, read at call time, so it follows layout changes and is zero
     * before layout.
     */
    internal val scrollThreshold get() = binding.photos.height / 3

    /**
     * Lazy Koin injection, so declaring it last is fine; it resolves on first use in onReady or
     * showDetails.
     */
    private val analytics by inject<Analytics>()
}
