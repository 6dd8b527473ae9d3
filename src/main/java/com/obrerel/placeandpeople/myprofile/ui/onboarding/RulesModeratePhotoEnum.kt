package com.obrerel.placeandpeople.myprofile.ui.onboarding

import androidx.annotation.StringRes
import com.obrerel.placeandpeople.R

/**
 * The rules a photo is moderated by, numbered as shown.
 */
enum class RulesModeratePhotoEnum(val position: Int, @StringRes val stringRes: Int) {
    OWN_FACE(1, R.string.rules_photo_own_face),
    ALONE(2, R.string.rules_photo_alone),
    DECENT(3, R.string.rules_photo_decent),
    NO_CONTACTS(4, R.string.rules_photo_no_contacts)
}
