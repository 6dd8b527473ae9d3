package com.obrerel.placeandpeople.myprofile.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Who may see the profile. Gson reads the lowercase value or the constant name.
 */
enum class UserVisibility {
    @SerializedName("all") ALL,
    @SerializedName("none") NONE
}
