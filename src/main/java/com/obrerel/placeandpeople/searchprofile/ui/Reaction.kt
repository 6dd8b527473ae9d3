/*
 * A two-valued reaction, either LIKE or DISLIKE, carrying no extra data.
 */
package com.obrerel.placeandpeople.searchprofile.ui

enum class Reaction {
    LIKE,
    DISLIKE
}
