/*
 * Holds per-user account status flags read from Firestore. Each flag is false and the uid is blank
 * when the stored document omits them.
 */
package com.obrerel.placeandpeople.auth.data.dto

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * Every property names its getter and setter field explicitly. As a data class, it compares and
 * copies by these five values.
 */
@IgnoreExtraProperties
data class FirebaseUserTechnicalDto(
    @get:PropertyName("uid")
    @set:PropertyName("uid")
    var uid: String = "",
    @get:PropertyName("is_blocked")
    @set:PropertyName("is_blocked")
    var is_blocked: Boolean = false,
    @get:PropertyName("need_update_photo")
    @set:PropertyName("need_update_photo")
    var need_update_photo: Boolean = false,
    @get:PropertyName("password_changed")
    @set:PropertyName("password_changed")
    var password_changed: Boolean = false,
    @get:PropertyName("terms_of_use_read")
    @set:PropertyName("terms_of_use_read")
    var terms_of_use_read: Boolean = false

)
