/*
 * Builds a short user summary from a map read under the keys "full_name" and "profile_image_url".
 */
package com.obrerel.placeandpeople.messaging.data.entity

data class ShortUserInfo(val uid: String, val fullName: String, val profileImageUrl: String?) {
    companion object {
        /**
         * Calling toString on a missing key gives the text "null", not a null value.
         */
        fun from(userId: String, map: Map<String, Any>): ShortUserInfo = ShortUserInfo(
            userId,
            map["full_name"].toString(),
            map["profile_image_url"].toString()
        )
    }
}
