/*
 * Edits a local copy of the photo list of the user passed in the arguments. The adapter's delete
 * buttons remove entries from that copy, and only save writes it through UserRepository, with its
 * first entry as the profile image. On success the sheet either opens the main screen, when
 * created with fromAuth, or sends a fragment result under KEY_UPDATE_PREVIEW_IMAGE_URL, and then
 * dismisses; a failure shows an error dialog and keeps the sheet open.
 */
package com.obrerel.placeandpeople.myprofile.ui.list_photo.edit_photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.obrerel.placeandpeople.Analytics
import com.obrerel.placeandpeople.Const
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseBottomSheetDialogFragment
import com.obrerel.placeandpeople.common.lazyParcelableArg
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.databinding.BottomSheetDialogListPhotoBinding
import com.obrerel.placeandpeople.databinding.ItemListAddFotoBinding
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * The user's photos: deleting takes one off the list, saving writes the list to the user's
 * document. Then the preview gets the KEY_UPDATE_PREVIEW_IMAGE_URL result, or, from the sign-in
 * route, the main screen opens.
 */
class ListPhotoBottomSheetFragment : BaseBottomSheetDialogFragment(R.layout.bottom_sheet_dialog_list_photo) {

    private val binding by viewBinding(BottomSheetDialogListPhotoBinding::bind)
    private val analytics: Analytics by inject()
    private val userRepository: UserRepository by inject()
    private val user by lazyParcelableArg<User>(Const.USER)
    /**
     * A mutable copy made on first use; deletions live only here and are lost if the sheet is
     * closed without saving.
     */
    private val photos by lazy { user.photos.toMutableList() }
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.sendScreen(Analytics.ScreenName.MyProfilePhotos)
        binding.rvItem.adapter = PhotosAdapter()
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener { save() }
    }

    private fun save() {
        binding.lottieProgress.progress(true)
        // profile_image_url follows the first photo and becomes null when every photo was deleted.
        disposables.add(
            userRepository.updateUser(user.uid, mapOf("photos" to photos, "profile_image_url" to photos.firstOrNull()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.lottieProgress.progress(false)
                    // The result bundle holds true under the same string as the request key.
                    if (requireArguments().getBoolean(KEY_FROM_AUTH)) navigator.mainScreen()
                    else setFragmentResult(KEY_UPDATE_PREVIEW_IMAGE_URL, bundleOf(KEY_UPDATE_PREVIEW_IMAGE_URL to true))
                    dismiss()
                }, {
                    binding.lottieProgress.progress(false)
                    showErrorDialog(it.toErrorType())
                })
        )
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Inner so that delete can edit the fragment's photos list, which getItemCount also reads.
     */
    private inner class PhotosAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
         * item.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ItemListAddFotoBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = ItemListAddFotoBinding.bind(holder.itemView)
            item.ivFoto.load(photos[position])
            item.btnDeletePhoto.setOnClickListener {
                // Read at click time, not the bound position: notifyItemRemoved does not rebind
                // the items after the removed one, so with [a, b, c], deleting a moves b to 0
                // while its listener was bound at 1.
                val at = holder.bindingAdapterPosition
                photos.removeAt(at)
                notifyItemRemoved(at)
            }
        }

        override fun getItemCount() = photos.size
    }

    companion object {
        private const val KEY_FROM_AUTH = "from_auth"
        private const val KEY_UPDATE_PREVIEW_IMAGE_URL = "KEY_UPDATE_PREVIEW_IMAGE_URL"

        /**
         * The user goes in as a Parcelable under Const.USER and is read back by the lazy user
         * delegate.
         */
        fun newInstance(user: User, fromAuth: Boolean) = ListPhotoBottomSheetFragment().apply {
            arguments = bundleOf(Const.USER to user, KEY_FROM_AUTH to fromAuth)
        }
    }
}
