/*
 * Shows a user profile as a read-only preview, with bottom navigation to home, chats and an edit
 * screen. The fragment observes the view model's UI state LiveData and folds each state into
 * loading, ready or error handling. onReady rebinds every view from a MyProfilePreviewState, so
 * each render replaces the previous one. A reload goes through retryIntent when a photo-list
 * result arrives and on resume once data is present. Preference icons are built in code and open a
 * PrefBottomSheet positioned by the tapped icon's screen rectangle.
 */
package com.obrerel.placeandpeople.myprofile.ui.preview

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import com.obrerel.placeandpeople.Const
import com.obrerel.placeandpeople.Navigator
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseFragment
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.common.PreferenceCode
import com.obrerel.placeandpeople.common.StarSign
import com.obrerel.placeandpeople.common.gone
import com.obrerel.placeandpeople.common.setThrottleClickListener
import com.obrerel.placeandpeople.common.show
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.databinding.FragmentMyProfilePreviewBinding
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.ui.adapter.PreviewImageUrlsAdapter
import com.obrerel.placeandpeople.myprofile.ui.list_photo.edit_photo.ListPhotoBottomSheetFragment
import com.obrerel.placeandpeople.searchprofile.ui.PrefBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

class MyProfilePreviewFragment : BaseFragment(R.layout.fragment_my_profile_preview) {

    private val binding: FragmentMyProfilePreviewBinding by viewBinding(FragmentMyProfilePreviewBinding::bind)

    private val viewModel: MyProfilePreviewModel by viewModel()
    /**
     * One lambda is shared by every preference icon; the sheet goes on childFragmentManager, so
     * this fragment owns it.
     */
    private val onPrefClickListener = { prefCode: String, clickedRect: Rect, isFemale: Boolean ->
        val bottomSheet = PrefBottomSheet.newInstance(prefCode, clickedRect, isFemale)
        bottomSheet.show(childFragmentManager, "as")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()

        // The observer is bound to viewLifecycleOwner, so rendering stops once the view is
        // destroyed.
        viewModel.uiStateLiveData.observe(viewLifecycleOwner) {
            render(it)
        }
        viewModel.initialIntent()

        // The flag is read under the result key itself; getBoolean returns false when it is
        // absent, so such a result triggers no reload.
        setFragmentResultListener("KEY_UPDATE_PREVIEW_IMAGE_URL") { resultKey, bundle ->
            if (bundle.getBoolean(resultKey)) {
                viewModel.retryIntent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A retry is sent only when the current state already holds data. While the first load is
        // pending or after an error, resuming sends nothing.
        if (viewModel.uiStateLiveData.value?.data?.isPresent == true) {
            viewModel.retryIntent()
        }
    }

    private fun setupNavigation() {
        binding.navHome.setOnClickListener {
            navigator.mainScreen(Navigator.Animation.FROM_RIGHT)
        }
        binding.navChats.setOnClickListener {
            navigator.openChatsList(Navigator.Animation.FROM_LEFT)
        }
        binding.edit.setOnClickListener {
            navigator.myProfileEdit()
        }
    }

    internal fun render(state: MyProfilePreviewUiState) {
        // fold runs exactly one of the three handlers for each state.
        return state.fold(
            onLoading = { loading() },
            onReady = { onReady(it) },
            onError = { error(it) },
        )
    }

    private fun onReady(state: MyProfilePreviewState) {
        if (state.newChats > 0) {
            binding.newChats.text = state.newChats.toString()
            binding.newChats.isVisible = true
        } else {
            binding.newChats.isGone = true
        }

        // The URL serves as both the memory and disk cache key, so repeat renders of the same URL
        // can use the cached image. A null or empty URL shows the stub instead.
        state.user.profileImageUrl?.takeIf { it.isNotEmpty() }?.let { profileImageUrl ->
            ImageRequest.Builder(requireContext())
                .data(profileImageUrl)
                .memoryCacheKey(profileImageUrl)
                .diskCacheKey(profileImageUrl)
                .target(binding.photo)
                .placeholder(R.drawable.avatar_stub_circle)
                .error(R.drawable.avatar_stub_circle)
                .build()
                .also { request ->
                    Coil.imageLoader(requireContext()).enqueue(request)
                }
        } ?: run {
            binding.photo.setImageResource(R.drawable.avatar_stub_circle)
        }


        // Photo clicks only work when the user has photos. Passing null to setOnClickListener also
        // clears a listener left from an earlier render.
        val onPhotoClick: ((View) -> Unit)? =
            if (state.user.photos.isNotEmpty()) {
                { expandProfile(state.user, state.newChats) }
            } else {
                null
            }


        binding.photo.setOnClickListener(onPhotoClick?.let { callback ->
            View.OnClickListener { callback.invoke(it) }
        })

        // A fresh adapter is built on each render. Tapping any mini photo opens the same list
        // sheet as the add button.
        binding.miniPhotos.adapter = PreviewImageUrlsAdapter(
            resId = R.layout.item_mini_photo,
            imageId = R.id.image,
            imagesUrls = state.user.photos,
            onClick = {
                openListPhoto(state.user)
            }
        )

        binding.addPhoto.setOnClickListener {
            openListPhoto(state.user)
        }
        binding.name.text = state.user.fullName
        binding.age.text = state.user.age?.toString()

        // The locale picks the field: Russian uses name, any other language uses englishName. If
        // that field is blank, the city is hidden even when the other field has a value.
        val isRussianLang = Locale.getDefault().language == "ru"
        if (isRussianLang && state.user.city?.name.isNullOrBlank().not()) {
            binding.tvCity.text = state.user.city?.name
            binding.tvCity.show()

        } else if (isRussianLang.not() && state.user.city?.englishName.isNullOrBlank().not()) {
            binding.tvCity.text = state.user.city?.englishName
            binding.tvCity.show()
        } else {
            binding.tvCity.gone()
        }
        state.user.height?.let { height ->
            binding.height.text = getString(R.string.height, height)
            binding.height.isVisible = true
        } ?: run {
            binding.height.isGone = true
        }
        // The star sign is hidden when the birth date is null or StarSign.fromDate yields null.
        state.user.birthDate?.let { StarSign.fromDate(it) }?.let { starSign ->
            binding.starSign.text = getString(starSign.stringRes)
            binding.starSign.isVisible = true
        } ?: run {
            binding.starSign.isGone = true
        }

        if (state.user.occupation.isNullOrBlank().not()) {
            binding.occupation.text = state.user.occupation
            binding.occupation.alpha = 1f
        } else {
            binding.occupation.setText(R.string.not_filled_in)
            // The placeholder text is dimmed so it reads differently from a real occupation.
            binding.occupation.alpha = 0.55f
        }

        // render runs again on every retry, so the old icons must be removed or they would pile
        // up.
        binding.prefsContainer.removeAllViews()
        val sizePx = resources.getDimensionPixelSize(R.dimen.pref_size)
        // Every icon shares these two params objects: a square frame of pref_size pixels and a
        // centred wrap-content image.
        val layoutParams = ViewGroup.LayoutParams(sizePx, sizePx)
        val icParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        state.user.preferencesCodes.forEach { prefCode ->

            PreferenceCode.fromString(prefCode)?.let { code ->

                val item = FrameLayout(requireContext()).apply {
                    this.layoutParams = layoutParams
                    setBackgroundResource(R.drawable.bg_pref)
                    addView(ImageView(requireContext()).apply {
                        setImageResource(code.colorDrawableRes)
                        this.layoutParams = icParams
                    })
                    isClickable = true
                    elevation = 8f
                    setThrottleClickListener({
                        // Получаем позицию и размеры View на экране
                        val location = IntArray(2)
                        // The listener's view argument is nullable, hence the non-null assertion.
                        it!!.getLocationOnScreen(location)
                        // The rectangle spans from the view's screen position by its size. A 48×48
                        // icon at (100, 400) gives Rect(100, 400, 148, 448).
                        val clickedRect = Rect(
                            location[0],
                            location[1],
                            location[0] + it.width,
                            location[1] + it.height
                        )
                        // The click handling is throttled to 700 ms, so fast repeat taps do not
                        // stack bottom sheets.
                        onPrefClickListener(prefCode, clickedRect, state.user.isFemale)
                    }, 700)
                }
                binding.prefsContainer.addView(item)
            }
        }
        // The label and container are shown even when no code was added.
        binding.prefsLabel.isVisible = true
        binding.prefsContainer.isVisible = true

        val hasBio = state.user.bio.isNullOrBlank().not()

        // When the bio is blank both views are hidden, and the old text is left in place but not
        // visible.
        binding.labelBio.isVisible = hasBio
        binding.bio.isVisible = hasBio
        if (hasBio) {
            binding.bio.text = state.user.bio
        }

        state.user.favoriteCheckin?.let { checkin ->
            binding.favoriteCheckin.text = checkin.placeName
            binding.favoriteCheckinContainer.isVisible = true
        } ?: run {
            binding.favoriteCheckinContainer.isGone = true
        }
    }

    private fun openListPhoto(user: User) {
        // The sheet gets the user and a false flag. It is registered with this fragment as target
        // under the profile request code and shown on the parent fragment manager.
        ListPhotoBottomSheetFragment.newInstance(
            user,
            false
        )
            .apply { setTargetFragment(this@MyProfilePreviewFragment, Const.TARGET_REQUEST_CODE_PROFILE_FRAGMENT) }
            .show(parentFragmentManager, "ListPhotoBottomSheetFragment")
    }

    private fun loading() {
        Timber.i("actions dialog is loading data")

    }

    private fun error(error: ErrorType) {
        // The error code and exception are logged before the dialog is shown.
        Timber.e("${error.errorCode} ${error.exeption}")
        error.exeption?.printStackTrace()
        showErrorDialog(error)
    }

    private fun expandProfile(user: User, newChats: Int) {
        // The photo view is passed to the navigator together with the user and the unread chat
        // count.
        navigator.myProfileExpand(binding.photo, user, newChats)
    }
}
