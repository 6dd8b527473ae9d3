/*
 * A fixed set of place categories. Each one pairs a key string, which has to match incoming
 * category names exactly, with an icon drawable and two string resources: a category label and a
 * phrase used for the check-in avatar. fromString maps a name to its category and falls back to
 * DEFAULT for any unmatched name. toString returns the key, so string templates produce the key
 * and not the constant's name.
 */
package com.obrerel.placeandpeople.common

import com.obrerel.placeandpeople.R

enum class PlaceCategoriesEnum(val key: String, val drawableRes: Int, val localizedStringRes: Int, val localizedStringResForCheckinAvatar: Int) {
    RESTAURANTS("Рестораны", R.drawable.restaurant, R.string.category_restaurants, R.string.in_restaurant),
    BARS("Бары", R.drawable.bar, R.string.category_bars, R.string.in_bar),
    MUSEUMS("Музеи", R.drawable.museum, R.string.category_museums, R.string.in_museum),
    CINEMAS("Кинотеатры", R.drawable.cinema, R.string.category_cinemas, R.string.in_cinema),
    WATER_PARKS("Аквапарки", R.drawable.aquapark, R.string.category_water_parks, R.string.in_water_park),
    THEATERS("Театры", R.drawable.theater, R.string.category_theaters, R.string.in_theater),
    SPORT_HALLS("Залы спортивные", R.drawable.sport, R.string.category_sports_halls, R.string.in_sports_hall),
    NIGHT_CLUBS("Ночные клубы", R.drawable.night_club, R.string.category_nightclubs, R.string.in_nightclub),
    HOTELS("Гостиницы", R.drawable.hotel, R.string.category_hotels, R.string.in_hotel),
    PARKS("Парковые территории", R.drawable.park, R.string.category_parks, R.string.in_park),
    SHOPPING_MALLS("Торговые центры (аутлет-центры, моллы, ритейл-парки)", R.drawable.mall, R.string.category_shopping_malls, R.string.in_shopping_mall),
    DEFAULT("", R.drawable.bg_default_place, R.string.category_default, R.string.category_default);

    companion object {
        /**
         * A linear, case-sensitive scan over all values, where the first equal key wins.
         */
        fun fromString(name: String) = values().find { x -> x.key == name } ?: DEFAULT
    }

    /**
     * Because toString returns the key, fromString(x.toString()) gives back x, while name still
     * returns the constant identifier.
     */
    override fun toString() = key
}
