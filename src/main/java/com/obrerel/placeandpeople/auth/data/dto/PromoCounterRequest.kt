/*
 * Like the load counter request, but it also carries the user uid; promo model and place uid stay
 * nullable.
 */
package com.obrerel.placeandpeople.auth.data.dto

class PromoCounterRequest(
    val promo_model: String?,
    val place_uid: String?,
    val user_uid: String,
    val device_uid: String
)
