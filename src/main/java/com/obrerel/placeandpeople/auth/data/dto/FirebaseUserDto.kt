/*
 * Maps a Firestore user profile document to and from Kotlin objects. The snake_case property names
 * match the stored field names. Every constructor parameter has a default, so the class gets the
 * no-argument constructor Firestore's object mapper needs. Fields missing from a document keep
 * their defaults: an age range of 18 to 80, zero distance, and false for every visibility flag.
 */
package com.obrerel.placeandpeople.auth.data.dto

import com.google.firebase.Timestamp
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import com.obrerel.placeandpeople.myprofile.data.dto.CityDTO
import com.obrerel.placeandpeople.myprofile.data.dto.CountryDTO

/**
 * Unknown document fields are dropped without a mapper warning. Each annotated property has paired
 * getter and setter PropertyName annotations that fix its stored key. For example,
 * is_height_hidden is read and written under exactly that name, not a name built from bean-style
 * accessor rules that treat the is prefix specially. Nullable fields let a missing value stay
 * distinct from an empty one.
 */
@IgnoreExtraProperties
class FirebaseUserDto(
    var uid: String = "",
    var fcm_tokens: List<String> = emptyList(),
    var email: String? = null,
    var bio: String? = null,
    var distance: Int = 0,
    var birth_date: Timestamp? = null,
    var full_name: String? = null,
    var first_name: String? = null,
    var gender: String? = null,
    var location: List<Double>? = null,
    @get:PropertyName("is_birth_date_hidden")
    @set:PropertyName("is_birth_date_hidden")
    var is_birth_date_hidden: Boolean = false,
    val is_anon: Boolean = false,
    @get:PropertyName("is_star_sign_hidden")
    @set:PropertyName("is_star_sign_hidden")
    var is_star_sign_hidden: Boolean = false,
    @get:PropertyName("is_occupation_hidden")
    @set:PropertyName("is_occupation_hidden")
    var is_occupation_hidden: Boolean = false,
    @get:PropertyName("is_height_hidden")
    @set:PropertyName("is_height_hidden")
    var is_height_hidden: Boolean = false,
    var phone: String? = null,
    var photos: List<String>? = emptyList(),
    var profile_image_url: String? = null,
    var terms_of_use_read: Boolean? = false,
    var show_age_from: Int? = 18,
    var show_age_to: Int? = 80,
    var show_me: String = "",
    var visibility: String = "",
    var preferences_codes: List<String>? = emptyList(),
    var height: Int? = null,
    var occupation: String? = "",
    var star_sign: String? = "",
    @get:PropertyName("show_in_search")
    @set:PropertyName("show_in_search")
    var show_in_search: Boolean = false,
    @get:PropertyName("show_distance_to_me")
    @set:PropertyName("show_distance_to_me")
    var show_distance_to_me: Boolean = false,
    @get:PropertyName("show_favorite_place")
    @set:PropertyName("show_favorite_place")
    var show_favorite_place: Boolean = false,
    @get:PropertyName("alert_time")
    @set:PropertyName("alert_time")
    var alert_time: Timestamp? = null,
    @get:PropertyName("message_time")
    @set:PropertyName("message_time")
    var message_time: Timestamp? = null,
    @get:PropertyName("boost_date")
    @set:PropertyName("boost_date")
    var boost_date: Timestamp? = null,
    @get:PropertyName("city")
    @set:PropertyName("city")
    var city: CityDTO? = null,
    @get:PropertyName("country")
    @set:PropertyName("country")
    var country: CountryDTO? = null,
    @get:PropertyName("rm_support_time")
    @set:PropertyName("rm_support_time")
    var rm_support_time: Timestamp? = null
)
