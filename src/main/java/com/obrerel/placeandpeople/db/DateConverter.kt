/*
 * Converts between nullable Date and epoch milliseconds, mapping null to null both ways.
 */
package com.obrerel.placeandpeople.db

import java.util.Date

object DateConverter {

    fun toDate(dateLong: Long?): Date? {
        return if (dateLong == null) null else Date(dateLong)
    }

    fun fromDate(date: Date?): Long? {
        return date?.time
    }
}
