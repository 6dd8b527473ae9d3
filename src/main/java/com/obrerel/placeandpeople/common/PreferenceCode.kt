/*
 * Joins each preference code with its label and two icons, a coloured one and a white one.
 * fromString turns a stored code back into its constant by exact, case-sensitive name, so "DATING"
 * matches and "dating" gives null.
 */
package com.obrerel.placeandpeople.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obrerel.placeandpeople.R

/**
 * A user's preference; the codes in the user data are these names.
 */
enum class PreferenceCode(
    @StringRes val stringRes: Int,
    @DrawableRes val colorDrawableRes: Int,
    @DrawableRes val whiteDrawableRes: Int
) {
    /**
     * The constant names are the stored codes themselves, so renaming a constant makes every
     * stored code with the old name read as null.
     */
    DATING(R.string.pref_dating, R.drawable.ic_pref_dating, R.drawable.ic_pref_dating_white),
    NOT_ROMANTIC(R.string.pref_not_romantic, R.drawable.ic_pref_not_romantic, R.drawable.ic_pref_not_romantic_white),
    TRAVELING(R.string.pref_traveling, R.drawable.ic_pref_traveling, R.drawable.ic_pref_traveling_white),
    SEA_TRAVEL(R.string.pref_sea_travel, R.drawable.ic_pref_sea_travel, R.drawable.ic_pref_sea_travel_white),
    RELATIONSHIPS(R.string.pref_relationships, R.drawable.ic_pref_relationships, R.drawable.ic_pref_relationships_white),
    FUN(R.string.pref_fun, R.drawable.ic_pref_fun, R.drawable.ic_pref_fun_white),
    ROMANTIC(R.string.pref_romantic, R.drawable.ic_pref_romantic, R.drawable.ic_pref_romantic_white),
    MONEY(R.string.pref_money, R.drawable.ic_pref_money, R.drawable.ic_pref_money_white),
    FRIENDSHIP(R.string.pref_friendship, R.drawable.ic_pref_friendship, R.drawable.ic_pref_friendship_white),
    SPIRITUAL(R.string.pref_spiritual, R.drawable.ic_pref_spiritual, R.drawable.ic_pref_spiritual_white),
    SPEED_DATING(R.string.pref_speed_dating, R.drawable.ic_pref_speed_dating, R.drawable.ic_pref_speed_dating_white),
    SPORT(R.string.pref_sport, R.drawable.ic_pref_sport, R.drawable.ic_pref_sport_white);

    /**
     * A linear search over the twelve constants that returns the first whose name equals the code.
     */
    companion object {

        /**
         * Null for an unknown code.
         */
        fun fromString(code: String) = values().firstOrNull { it.name == code }
    }
}
