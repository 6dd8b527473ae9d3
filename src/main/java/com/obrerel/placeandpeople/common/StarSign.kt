package com.obrerel.placeandpeople.common

import androidx.annotation.StringRes
import com.obrerel.placeandpeople.R
import java.util.Calendar
import java.util.Date

/**
 * Zodiac signs in calendar order; from is the first day of the sign as month * 100 + day.
 */
enum class StarSign(@StringRes val stringRes: Int, private val from: Int) {
    CAPRICORN(R.string.star_sign_capricorn, 101),
    AQUARIUS(R.string.star_sign_aquarius, 120),
    PISCES(R.string.star_sign_pisces, 219),
    ARIES(R.string.star_sign_aries, 321),
    TAURUS(R.string.star_sign_taurus, 420),
    GEMINI(R.string.star_sign_gemini, 521),
    CANCER(R.string.star_sign_cancer, 621),
    LEO(R.string.star_sign_leo, 723),
    VIRGO(R.string.star_sign_virgo, 823),
    LIBRA(R.string.star_sign_libra, 923),
    SCORPIO(R.string.star_sign_scorpio, 1023),
    SAGITTARIUS(R.string.star_sign_sagittarius, 1122);

    companion object {

        /**
         * Null for an unknown name; case is ignored.
         */
        fun fromString(name: String) = values().firstOrNull { it.name.equals(name, ignoreCase = true) }

        /**
         * By month and day in the device time zone; from 22 December on it is CAPRICORN again.
         */
        fun fromDate(date: Date): StarSign {
            val calendar = Calendar.getInstance().apply { time = date }
            val monthDay = (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
            return if (monthDay >= 1222) CAPRICORN else values().last { monthDay >= it.from }
        }
    }
}
