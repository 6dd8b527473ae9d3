/*
 * Fills the details layout from a User, hiding each row whose value is missing or whose hidden
 * flag is set, and forwards taps on preference chips to onPrefClickListener.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.databinding.ViewUserDetailsBinding
import com.obrerel.placeandpeople.myprofile.data.User

/**
 * A profile's details below its photos: what UserShortInfoView shows in parts, all at once, with
 * the favourite place and the profile actions (more, share, block, report).
 */
class UserDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view on construction, and public so screens can reach the action buttons
     * inside it.
     */
    val binding = ViewUserDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Does nothing until a screen assigns a listener.
     */
    var onPrefClickListener: ((prefCode: String, clickedViewRect: Rect) -> Unit) = { _, _ -> }

    init {
        orientation = VERTICAL
    }

    fun setUser(user: User) {
        binding.name.text = user.fullName
        binding.age.text = if (user.isBirthDateHidden) "" else user.age?.toString().orEmpty()
        binding.height.text = context.getString(R.string.height, user.height)
        // Shown only for a positive height; a null height counts as 0 and hides the row.
        binding.height.isVisible = !user.isHeightHidden && (user.height ?: 0) > 0
        binding.occupation.text = user.occupation
        binding.occupation.isVisible = !user.isOccupationHidden && !user.occupation.isNullOrBlank()
        user.starSign?.stringRes?.let { binding.starSign.setText(it) }
        binding.starSign.isVisible = !user.isStarSignHidden && user.starSign != null
        val distanceMeters = user.distanceMeters?.toInt()
        // Visible only when a distance is known and the user shows it; the text is set whenever a
        // distance exists.
        binding.distance.isVisible = distanceMeters != null && user.showDistanceToMe
        if (distanceMeters != null) {
            // toInt drops the fraction first: 1499.7 m becomes 1499 and is passed as 1.499 to the
            // km format, while 999 stays in metres.
            binding.distance.text = if (distanceMeters >= 1000) context.getString(R.string.km_from_you, distanceMeters / 1000f)
            else context.getString(R.string.m_from_you, distanceMeters)
        }
        binding.checkinContainer.isVisible = user.activeCheckin != null
        binding.checkin.text = user.activeCheckin?.placeName
        binding.bio.text = user.bio
        binding.bio.isVisible = user.bio.isNotBlank()
        binding.bioLabel.isVisible = user.bio.isNotBlank()
        binding.favoriteCheckinContainer.isVisible = user.showFavoritePlace && user.favoriteCheckin != null
        binding.favoriteCheckin.text = user.favoriteCheckin?.placeName
        // The lambda reads onPrefClickListener at tap time, so a listener assigned after setUser
        // is still used.
        binding.prefsContainer.setupPrefCodes(user.preferencesCodes) { prefCode, rect -> onPrefClickListener(prefCode, rect) }
    }
}
