/*
 * Holds compile-time constants shared across the app: integer request codes, string keys and
 * fragment tags, and values for building deeplinks. Because they are const val, their values are
 * inlined into every caller at compile time.
 */
package com.obrerel.placeandpeople

object Const {
    /**
     * The four integer codes (1003, 42, 10 and 133) are distinct, so code that compares a returned
     * request code can tell them apart.
     */
    const val REQUEST_IMAGE_CROPPER = 1003
    const val TARGET_REQUEST_CODE_PROFILE_FRAGMENT = 42
    const val KEY_VIEWED_PROFILE_UIDS = "viewed_profile_uids"
    const val KEY_INTERLOCUTOR_UID = "interlocutor_uid"
    const val USER_UID = "user_uid"
    const val USER_FULL_NAME = "user_full_name"
    const val LIST_CHAT_FRAGMENT_TAG = "ListChatsFragment"
    const val PLACE_FRAGMENT_TAG = "PlaceFragment"
    const val APP_NAME = "client_app"
    const val PLACE_UID = "place_uid"
    const val PLACE = "place"
    const val USER = "user"
    const val USER_TECHNICAL = "user_technical"
    const val VIEW_PROFILE_ROOT_FRAGMENT_TAG = "ViewProfileRootFragment"
    const val SUPPORT_CHAT = "support_chat"
    const val NEED_HIDE_NAVIGATE_BTN = "need_hide_navigate_btn"
    const val KEY_MAIN_SCREEN_ANIM_TIMES = "main_screen_anim_times"
    const val PREFIX_DEPLINK = "https://links.example"
    const val PREFIX_CREATE_PLACE_DEPLINK = "https://share.example/place/"
    const val PREFIX_CREATE_USER_DEPLINK = "https://share.example/user/"
    /**
     * Each of these names is used as it stands; renaming the Kotlin identifier leaves its string
     * value unchanged.
     */
    const val DEEPLIINK_SCREEN_KEY = "deeplink_screen_key"
    const val PARAMETER_DEEPLINK_UID = "parameter_deeplink_uid"
    const val DEEPLIINK_NEXT_SCREEN_PLACE = "deeplink_next_screen_place"
    const val DEEPLIINK_NEXT_SCREEN_USER = "deeplink_next_screen_user"
    const val NEED_SHOW_ALERT_MODERATE = "need_show_alert_moderate"
    const val REQUEST_PERMISSIONS_CODE = 10
    const val DEEPLINKS_IOS_BUNDLE_ID = "com.placeandpeople.prod"
    const val DEEPLINKS_IOS_APPSTORE_ID = "YOUR_APPSTORE_ID"
    /**
     * This value equals the package declared at the top of this file.
     */
    const val DEEPLINKS_ANDROID_PKG = "com.obrerel.placeandpeople"
    const val REQ_PERMISSION_GEO = 133

}
