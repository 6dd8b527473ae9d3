/*
 * Shows a user's short profile card: three part containers, switched through showPart, plus name,
 * details, distance, bio, check-in and preference icons that setUser fills in. Each optional field
 * is hidden when the user's flag hides it or its value is missing. Preference icons are built by
 * setupPrefCodes, and a click on one sends its code and its screen rect to onPrefClickListener.
 * clickableRects gives the screen rects of those same icon containers, but only while part 1 is
 * shown.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.PreferenceCode
import com.obrerel.placeandpeople.common.setThrottleClickListener
import com.obrerel.placeandpeople.databinding.ViewUserShortInfoBinding
import com.obrerel.placeandpeople.myprofile.data.User

class UserShortInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding by viewBinding(ViewUserShortInfoBinding::bind)

    /**
     * The result is a lazy sequence, so each rect is measured from the view's screen position when
     * it is iterated, not when the getter is called. For example, a 48px view at (100, 200) gives
     * Rect(100, 200, 148, 248).
     */
    val clickableRects: Sequence<Rect>
        get() {
            return when (showPart) {
                1 -> {
                    binding.prefsContainer.children.map { view ->
                        val location = intArrayOf(0, 0)
                        view.getLocationOnScreen(location)
                        val x = location[0]
                        val y = location[1]
                        Rect(
                            x, y,
                            x + view.width, y + view.height,
                        )
                    }
                }
                else -> {
                    emptySequence()
                }
            }
        }


    init {
        // Inflates the layout directly into this view; the binding is bound lazily afterwards
        ViewUserShortInfoBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
        orientation = VERTICAL
        // CHANGING is off by default in LayoutTransition. Enabling it also animates bounds changes
        // of the children, not only appearing and disappearing views.
        layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    /**
     * Any number outside 0..2 throws. The showPart setter looks up both views before it assigns
     * the field, so an invalid value leaves showPart unchanged.
     */
    private fun getPartView(number: Int): ViewGroup =
        when (number) {
            0 -> binding.part0
            1 -> binding.part1
            2 -> binding.part2
            else -> throw IllegalArgumentException("number can be from 0 to 2")
        }


        /**
         * Setting the current value again does nothing. The old view is resolved from the field
         * before the field is overwritten.
         */
        var showPart: Int = 0
        set(value) {
            if (field != value) {
                val oldView = getPartView(field)
                val newView = getPartView(value)
                animateSwitchPart(oldView, newView)
                field = value
            }
        }

    /**
     * Defaults to a no-op. The lambda built in setUser reads this property at click time, so a
     * listener assigned after setUser still receives clicks.
     */
    var onPrefClickListener: ((prefCode: String, clickedViewRect: Rect) -> Unit) = { _, _ -> }

    fun setUser(user: User) {
        binding.name.text = user.fullName
        // A hidden birth date gives empty age text, and the view stays visible.
        binding.age.text = if (user.isBirthDateHidden) {
            ""
        } else {
            user.age.toString()
        }
        // The text is formatted even when height is null. The visibility check below hides that
        // case.
        binding.height.text = context.getString(R.string.height, user.height)
        binding.height.isVisible = !(
            user.isHeightHidden ||
                user.height == null ||
                user.height <= 0
            )
        binding.occupation.text = user.occupation
        binding.occupation.isVisible = !(
            user.isOccupationHidden ||
                user.occupation.isNullOrBlank()
            )
        // A null star sign leaves the previous text in place, but the view is hidden just below.
        user.starSign?.stringRes?.let {
            binding.starSign.setText(it)
        }
        binding.starSign.isVisible = !(
            user.isStarSignHidden ||
                user.starSign == null
            )
        binding.checkinContainer.isVisible = user.activeCheckin != null
        val distanceMeters = user.distanceMeters?.toInt()
        if (distanceMeters != null && user.showDistanceToMe) {
            // toInt truncates fractional metres. For example, 2500 m passes 2.5f to km_from_you,
            // while 999 m passes the integer 999 to m_from_you.
            if (distanceMeters >= 1000) {
                val km: Float = distanceMeters / 1000f
                binding.distance.text = context.getString(R.string.km_from_you, km)
            } else {
                binding.distance.text =
                    context.getString(R.string.m_from_you, distanceMeters)
            }
            binding.distance.isVisible = true
        } else {
            binding.distance.isGone = true
        }
        binding.bio.text = user.bio
        binding.bio.isVisible = user.bio.isNotBlank()
        // This spacer is visible only when both the bio and the check-in container are hidden.
        binding.noPart0Space.isVisible =
            !binding.bio.isVisible && !binding.checkinContainer.isVisible
        val checkinDistanceMeters = user.activeCheckin?.distanceMeters?.toInt()
        // The !! calls below hold, because a non-null checkinDistanceMeters means activeCheckin is
        // non-null.
        if (checkinDistanceMeters != null && user.showDistanceToMe) {
            if (checkinDistanceMeters >= 1000) {
                val km: Float = checkinDistanceMeters / 1000f
                binding.checkin.text = context.getString(
                    R.string.name_distance_km,
                    user.activeCheckin!!.placeName,
                    km
                )
            } else {
                binding.checkin.text = context.getString(
                    R.string.name_distance_m,
                    user.activeCheckin!!.placeName,
                    checkinDistanceMeters
                )
            }
            binding.checkin.isVisible = true
        } else {
            // This branch runs without a distance or when distance sharing is off. Only the place
            // name is set, and it is null when there is no check-in.
            binding.checkin.text = user.activeCheckin?.placeName
        }
        // The listener is wrapped rather than passed directly, so later reassignments of
        // onPrefClickListener take effect.
        binding.prefsContainer.setupPrefCodes(user.preferencesCodes) { prefCode, rect -> onPrefClickListener(prefCode, rect) }
    }

    /**
     * Only toggles visibility: from is hidden before to is shown. No animator is started here.
     */
    private fun animateSwitchPart(from: View, to: View) {
        from.isGone = true
        to.isVisible = true
    }

}

/**
 * One clickable icon per known preference code, in this container; a click passes the code and the
 * icon's rect on screen.
 */
internal fun ViewGroup.setupPrefCodes(
    preferencesCodes: List<String>,
    onPrefClickListener: (prefCode: String, clickedViewRect: Rect) -> Unit
) {
    // Clearing first keeps repeated calls from adding duplicate icons.
    removeAllViews()
    val prefSize: Int =
        resources.getDimensionPixelSize(R.dimen.pref_size)
    // This one params instance is shared by every icon container, and imageLayoutParams by every
    // image.
    val divLayoutParams = ViewGroup.LayoutParams(
        prefSize,
        prefSize
    )
    val imageLayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        gravity = Gravity.CENTER
    }
    preferencesCodes.forEach { prefCode ->
        val prefCodeType = PreferenceCode.fromString(prefCode)
        // Codes that PreferenceCode.fromString doesn't recognise are skipped, so there can be
        // fewer icons than codes.
        if (prefCodeType != null) {
            val divView = FrameLayout(context).apply {
                layoutParams = divLayoutParams
                setBackgroundResource(R.drawable.bg_pref)
            }
            val imageView = ImageView(context).apply {
                setImageResource(prefCodeType.colorDrawableRes)
                layoutParams = imageLayoutParams
            }
            divView.addView(imageView)
            divView.isClickable = true
            divView.elevation = 8f
            // The rect is computed when the click happens, from the clicked view's position on
            // screen at that moment.
            divView.setThrottleClickListener(
                action = { view ->
                    val location = intArrayOf(0, 0)
                    view!!.getLocationOnScreen(location)
                    val x = location[0]
                    val y = location[1]
                    val divViewRect = Rect(
                        x, y,
                        x + view.width, y + view.height,
                    )
                    onPrefClickListener(prefCode, divViewRect)
                },
                700L,
            )
            // Icons are added in the order of preferencesCodes.
            addView(divView)
        }
    }
}
