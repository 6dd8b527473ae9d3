/*
 * Picks a random string-resource ID for a search preference, with some entries swapped for female
 * or male wording. The public extension gets the list for the receiver's code from the private
 * lookup, then draws one element uniformly, so repeated calls can return different phrases. The
 * lists are rebuilt on every call, and nothing is kept between calls. The result is an ID, not
 * text, so the caller must resolve it against its own resources.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.PreferenceCode
import com.obrerel.placeandpeople.common.PreferenceCode.*
import kotlin.random.Random

/**
 * The extension is declared inside this object, so callers bring it into scope by importing
 * PrefPhrases.getRandomPhrase or by using a with(PrefPhrases) block.
 */
object PrefPhrases {

    /**
     * forFemale only chooses which variant fills a gendered slot, so list lengths and the odds of
     * shared phrases stay the same for both genders. The exception is MONEY, where it also adds a
     * phrase.
     */
    fun PreferenceCode.getRandomPhrase(forFemale: Boolean): Int {
        val phrases = getPhrases(this, forFemale)
        // random throws NoSuchElementException on an empty list, but every branch below yields at
        // least eight entries. Each entry is equally likely, for example 1 in 10 for DATING.
        return phrases.random(Random)
    }

    /**
     * The when is an expression with no else branch, so the compiler requires a branch for every
     * PreferenceCode value. A new code will not compile until it gets its own list here.
     */
    private fun getPhrases(preferenceCode: PreferenceCode, forFemale: Boolean): List<Int> {

        return when (preferenceCode) {
            // Ten entries. Slots 2 and 4 take the f or m variant, so both genders get lists of
            // equal length.
            DATING -> listOf(
                R.string.phrase_dating0,
                R.string.phrase_dating1,
                if (forFemale) R.string.phrase_dating2f else R.string.phrase_dating2m,
                R.string.phrase_dating3,
                if (forFemale) R.string.phrase_dating4f else R.string.phrase_dating4m,
                R.string.phrase_dating5,
                R.string.phrase_dating6,
                R.string.phrase_dating7,
                R.string.phrase_dating8,
                R.string.phrase_dating9
            )
            // Fifteen entries with no gendered variant, so forFemale has no effect here.
            NOT_ROMANTIC -> listOf(
                R.string.phrase_not_romantic0,
                R.string.phrase_not_romantic1,
                R.string.phrase_not_romantic2,
                R.string.phrase_not_romantic3,
                R.string.phrase_not_romantic4,
                R.string.phrase_not_romantic5,
                R.string.phrase_not_romantic6,
                R.string.phrase_not_romantic7,
                R.string.phrase_not_romantic8,
                R.string.phrase_not_romantic9,
                R.string.phrase_not_romantic10,
                R.string.phrase_not_romantic11,
                R.string.phrase_not_romantic12,
                R.string.phrase_not_romantic13,
                R.string.phrase_not_romantic14,
            )
            // Twelve entries, and only slot 5 differs by gender.
            TRAVELING -> listOf(
                R.string.phrase_traveling0,
                R.string.phrase_traveling1,
                R.string.phrase_traveling2,
                R.string.phrase_traveling3,
                R.string.phrase_traveling4,
                if (forFemale) R.string.phrase_traveling5f else R.string.phrase_traveling5m,
                R.string.phrase_traveling6,
                R.string.phrase_traveling7,
                R.string.phrase_traveling8,
                R.string.phrase_traveling9,
                R.string.phrase_traveling10,
                R.string.phrase_traveling11,
            )
            // Nine entries, identical for both genders.
            SEA_TRAVEL -> listOf(
                R.string.phrase_sea_travel0,
                R.string.phrase_sea_travel1,
                R.string.phrase_sea_travel2,
                R.string.phrase_sea_travel3,
                R.string.phrase_sea_travel4,
                R.string.phrase_sea_travel5,
                R.string.phrase_sea_travel6,
                R.string.phrase_sea_travel7,
                R.string.phrase_sea_travel8,
            )
            // Eleven entries, and only the last slot, 10, is gendered.
            RELATIONSHIPS -> listOf(
                R.string.phrase_relationships0,
                R.string.phrase_relationships1,
                R.string.phrase_relationships2,
                R.string.phrase_relationships3,
                R.string.phrase_relationships4,
                R.string.phrase_relationships5,
                R.string.phrase_relationships6,
                R.string.phrase_relationships7,
                R.string.phrase_relationships8,
                R.string.phrase_relationships9,
                if (forFemale) R.string.phrase_relationships10f else R.string.phrase_relationships10m,
            )
            // Seventeen entries, the largest list, so each phrase here is drawn 1 time in 17.
            FUN -> listOf(
                R.string.phrase_fun0,
                R.string.phrase_fun1,
                R.string.phrase_fun2,
                R.string.phrase_fun3,
                R.string.phrase_fun4,
                R.string.phrase_fun5,
                R.string.phrase_fun6,
                R.string.phrase_fun7,
                R.string.phrase_fun8,
                R.string.phrase_fun9,
                R.string.phrase_fun10,
                R.string.phrase_fun11,
                R.string.phrase_fun12,
                R.string.phrase_fun13,
                R.string.phrase_fun14,
                R.string.phrase_fun15,
                R.string.phrase_fun16,
            )
            // Nine entries, and only slot 1 is gendered.
            ROMANTIC -> listOf(
                R.string.phrase_romantic0,
                if (forFemale) R.string.phrase_romantic1f else R.string.phrase_romantic1m,
                R.string.phrase_romantic2,
                R.string.phrase_romantic3,
                R.string.phrase_romantic4,
                R.string.phrase_romantic5,
                R.string.phrase_romantic6,
                R.string.phrase_romantic7,
                R.string.phrase_romantic8,
            )
            // Here the gendered phrase has no male counterpart, so a mutable list is built and
            // extended only for women.
            MONEY -> {
                val phrases = mutableListOf(
                    R.string.phrase_money0,
                    R.string.phrase_money1,
                    R.string.phrase_money2,
                    R.string.phrase_money3,
                    R.string.phrase_money4,
                    R.string.phrase_money5,
                    R.string.phrase_money6,
                    R.string.phrase_money7,
                    R.string.phrase_money8,
                    R.string.phrase_money9,
                )
                // Women get 11 entries and men 10, so each shared phrase is drawn 1 in 11 for
                // women and 1 in 10 for men.
                if (forFemale) phrases.add(R.string.phrase_money10f)
                phrases
            }
            // Fifteen entries, and only the last slot, 14, is gendered.
            FRIENDSHIP -> listOf(
                R.string.phrase_friendship0,
                R.string.phrase_friendship1,
                R.string.phrase_friendship2,
                R.string.phrase_friendship3,
                R.string.phrase_friendship4,
                R.string.phrase_friendship5,
                R.string.phrase_friendship6,
                R.string.phrase_friendship7,
                R.string.phrase_friendship8,
                R.string.phrase_friendship9,
                R.string.phrase_friendship10,
                R.string.phrase_friendship11,
                R.string.phrase_friendship12,
                R.string.phrase_friendship13,
                if (forFemale) R.string.phrase_friendship14f else R.string.phrase_friendship14m,
            )
            // Eleven entries, identical for both genders.
            SPIRITUAL -> listOf(
                R.string.phrase_spiritual0,
                R.string.phrase_spiritual1,
                R.string.phrase_spiritual2,
                R.string.phrase_spiritual3,
                R.string.phrase_spiritual4,
                R.string.phrase_spiritual5,
                R.string.phrase_spiritual6,
                R.string.phrase_spiritual7,
                R.string.phrase_spiritual8,
                R.string.phrase_spiritual9,
                R.string.phrase_spiritual10,
            )
            // Eight entries, the smallest list, so each phrase is drawn 1 time in 8. Only the
            // first slot is gendered.
            SPEED_DATING -> listOf(
                if (forFemale) R.string.phrase_speed_dating0f else R.string.phrase_speed_dating0m,
                R.string.phrase_speed_dating1,
                R.string.phrase_speed_dating2,
                R.string.phrase_speed_dating3,
                R.string.phrase_speed_dating4,
                R.string.phrase_speed_dating5,
                R.string.phrase_speed_dating6,
                R.string.phrase_speed_dating7,
            )
            // Nine entries, and only slot 5 is gendered.
            SPORT -> listOf(
                R.string.phrase_sport0,
                R.string.phrase_sport1,
                R.string.phrase_sport2,
                R.string.phrase_sport3,
                R.string.phrase_sport4,
                if (forFemale) R.string.phrase_sport5f else R.string.phrase_sport5m,
                R.string.phrase_sport6,
                R.string.phrase_sport7,
                R.string.phrase_sport8,
            )
        }
    }
}
