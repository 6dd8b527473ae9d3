/*
 * Converts between Firebase Timestamp, epoch milliseconds, Date and text. ISO strings are written
 * and read in UTC, while HH:mm strings use the device's default time zone.
 */
package com.obrerel.placeandpeople.common

import com.google.firebase.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads isoString as UTC, as timestampToIsoString writes it. Throws ParseException when
 * isoString doesn't match the pattern.
 */
fun dateFromIsoString(isoString: String): Date {
    val iso8601: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
    iso8601.timeZone = TimeZone.getTimeZone("UTC")
    return iso8601.parse(isoString)
}

fun timestampToIsoString(timestamp: Timestamp): String {
    val date = timestamp.toDate()
    val format =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(date)
}

fun timestampToString(timestamp: Timestamp): String {
    val date = timestamp.toDate()
    // No time zone is set, so the time is shown locally: 12:30 UTC on a device at UTC+2 gives
    // "14:30".
    val format =
        SimpleDateFormat("HH:mm", Locale.getDefault())
    return format.format(date)
}

/**
 * time is in epoch milliseconds and is shown as local HH:mm, as timestampToString does.
 */
fun longToTimeString(time: Long): String {
    val date = Date(time)
    val format =
        SimpleDateFormat("HH:mm", Locale.getDefault())
    return format.format(date)
}

/**
 * The receiver is epoch milliseconds.
 */
fun Long.longToTimestamp(): Timestamp {
    val date = Date(this)
    return Timestamp(date)
}
