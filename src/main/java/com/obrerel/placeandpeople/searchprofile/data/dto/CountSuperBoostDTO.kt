/*
 * Wraps a boost count and exposes it unchanged through toUi.
 */
package com.obrerel.placeandpeople.searchprofile.data.dto

data class CountSuperBoostDTO(
    val num_boosts: Int
){
    fun toUi(): Int = num_boosts
}
