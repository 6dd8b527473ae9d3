// Stand-in for Firebase's Timestamp (firebase-common 20.3.3 here lacks it): seconds and nanoseconds since the epoch.
package com.google.firebase

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Only nanoseconds are range-checked here, while Firebase's Timestamp also rejects seconds outside
 * the years 1 to 9999.
 */
class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp>, Parcelable {

    constructor(date: Date) : this(
        Math.floorDiv(date.time, 1000L),
        (Math.floorMod(date.time, 1000L) * 1_000_000L).toInt()
    )

    init {
        require(nanoseconds in 0..999_999_999) { "Timestamp nanoseconds out of range: $nanoseconds" }
    }

    fun toDate(): Date = Date(seconds * 1000L + nanoseconds / 1_000_000)

    override fun compareTo(other: Timestamp): Int =
        if (seconds != other.seconds) seconds.compareTo(other.seconds) else nanoseconds.compareTo(other.nanoseconds)

    override fun equals(other: Any?): Boolean =
        other is Timestamp && other.seconds == seconds && other.nanoseconds == nanoseconds

    override fun hashCode(): Int = (seconds xor (seconds ushr 32)).toInt() * 37 + nanoseconds

    override fun toString(): String = "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(seconds)
        dest.writeInt(nanoseconds)
    }

    companion object {
        @JvmStatic
        fun now(): Timestamp = Timestamp(Date())

        @JvmField
        val CREATOR: Parcelable.Creator<Timestamp> = object : Parcelable.Creator<Timestamp> {
            override fun createFromParcel(source: Parcel): Timestamp = Timestamp(source.readLong(), source.readInt())
            override fun newArray(size: Int): Array<Timestamp?> = arrayOfNulls(size)
        }
    }
}
