/*
 * Holds one user's profile as a flat, Serializable record whose snake_case property names match
 * stored field names, with Firestore and Gson annotations pinning the few names that need explicit
 * mapping. Every constructor parameter has a default, so an instance can be created empty and then
 * filled in.
 */
package com.obrerel.placeandpeople.myprofile.data.dto

import com.google.firebase.firestore.PropertyName
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserSetModel(
    var uid: String = "",
    var fcm_tokens: List<String> = emptyList(),
    var email: String? = null,
    var bio: String? = null,
    var distance: Int? = null,
    var birth_date: String? = null,
    var full_name: String? = null,
    var gender: String? = null,
    val occupation: String? = null,
    val height: Int? = null,
    @JvmField
    @field:PropertyName("is_occupation_hidden")
    var is_occupation_hidden: Boolean = false,
    @JvmField
    @field:PropertyName("is_height_hidden")
    var is_height_hidden: Boolean = false,
    @JvmField
    @field:PropertyName("is_birth_date_hidden")
    var is_birth_date_hidden: Boolean = false,
    @JvmField
    @field:PropertyName("is_star_sign_hidden")
    var is_star_sign_hidden: Boolean = false,
    @SerializedName("is_anon") var isAnon: Boolean = true,
    var phone: String? = null,
    var photos: List<String>? = ArrayList(),
    var preferences_codes: List<String>? = ArrayList(),
    var profile_image_url: String? = null,
    var terms_of_use_read: Boolean? = false,
    var visibility: UserVisibility? = null,
    var show_me: UserShowMe = UserShowMe.ALL,
    var show_age_from: Int = 18,
    var show_age_to: Int = 99,
    val addresses: List<String> = emptyList(),
    val first_name: String? = null,
    val last_name: String? = null,
    val nick_name: String? = null,
    val region: String? = null,
    val show_in_search: Boolean? = null,
    val show_inside_only: Boolean? = null,
    val show_distance_to_me: Boolean? = null,
    val show_favorite_place: Boolean? = null,
    val username: String? = null,
    val city_uid: String? = null,
    val city_name: String? = null
) : Serializable
