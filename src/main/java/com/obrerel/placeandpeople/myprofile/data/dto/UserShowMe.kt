package com.obrerel.placeandpeople.myprofile.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Which genders the user wants to see. Gson reads the lowercase value or the constant name.
 */
enum class UserShowMe {
    @SerializedName("male") MALE,
    @SerializedName("female") FEMALE,
    @SerializedName("all") ALL
}
