/*
 * Holds one user's profile and passes it through an Android Parcel by hand. writeToParcel writes
 * every field in a fixed order, and CREATOR.createFromParcel reads them back in that same order to
 * rebuild a User. Nullable numbers, the star sign and nested objects are preceded by an int flag,
 * 0 for null and 1 for present, and the reader checks that flag before reading any value. Enums
 * travel as their names and booleans as the ints 1 or 0. isMale, isFemale and age are computed
 * from stored fields and are never written to the parcel.
 */
package com.obrerel.placeandpeople.myprofile.data

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import com.obrerel.placeandpeople.checkin.data.Checkin
import com.obrerel.placeandpeople.common.StarSign
import com.obrerel.placeandpeople.myprofile.data.dto.Country
import com.obrerel.placeandpeople.myprofile.data.dto.UserShowMe
import com.obrerel.placeandpeople.myprofile.data.dto.UserVisibility
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Parameters without defaults must be supplied by every caller. The constructor, writeToParcel and
 * createFromParcel must stay in step: if one field is written or read out of place, every field
 * read after it is shifted and misread.
 */
data class User(
    val uid: String = "",
    val bio: String = "",
    val birthDate: Date? = null,
    val fullName: String,
    val gender: String? = null,
    val height: Int?,
    val occupation: String? = "",

    val isStarSignHidden: Boolean = false,
    val isBirthDateHidden: Boolean = false,
    val isOccupationHidden: Boolean = false,
    val isHeightHidden: Boolean = false,

    val isAnon: Boolean = true,
    val phone: String? = null,
    val photos: List<String> = mutableListOf(),
    val profileImageUrl: String?,
    val termsOfUseRead: Boolean,
    val showAgeFrom: Int,
    val showAgeTo: Int,
    val showMe: UserShowMe,
    val visibility: UserVisibility,
    val preferencesCodes: List<String>,
    val starSign: StarSign?,
    val showInSearch: Boolean = true,
    val showFavoritePlace: Boolean = true,

    val location: CoordinatesDTO? = null,
    val activeCheckin: Checkin? = null,
    val favoriteCheckin: Checkin? = null,
    val showDistanceToMe: Boolean = true,
    val distanceMeters: Float? = null,
    val distance: Int = 0,
    val alertTime: Long? = null,
    val messageTime: Long,
    val boostDate: Timestamp? = null,

    val city: City? = null,
    val country: Country? = null,
    val rmSupportTime: Long,
) : Parcelable {

    /**
     * Compares exactly against lowercase "male". A null gender or any other spelling gives false
     * here and in isFemale, so a user can be neither.
     */
    val isMale: Boolean
        get() = gender == "male"

    val isFemale: Boolean
        get() = gender == "female"

    /**
     * Returns null when birthDate is null. Otherwise it returns whole years from birthDate to the
     * current device time, with both dates read in the default time zone.
     */
    val age: Int?
        get() {
            if (birthDate == null) return null

            val birth = Calendar.getInstance().apply { time = birthDate }
            val now = Calendar.getInstance()

            // This is the plain difference in calendar years before the birthday check below
            // adjusts it.
            var countAge = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
            // Subtracts a year when this year's birthday has not yet come. For example, born 10
            // June 2000 and now 1 March 2024 gives 2024 - 2000 = 24, and the later month and day
            // lower it to 23.
            if (compareValuesBy(birth, now, { it.get(Calendar.MONTH) }, { it.get(Calendar.DAY_OF_MONTH) }) > 0) countAge--

            return countAge
        }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(bio)
        // writeSerializable records null by itself, so birthDate needs no flag. The reader casts
        // the result of readSerializable back to Date?.
        parcel.writeSerializable(birthDate)
        parcel.writeString(fullName)
        parcel.writeString(gender)
        // A null height writes only 0. A height of 180 writes 1 and then 180. The reader reads the
        // flag first and reads the second int only when the flag is 1.
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeString(occupation)
        parcel.writeInt(if (isStarSignHidden) 1 else 0)
        parcel.writeInt(if (isBirthDateHidden) 1 else 0)
        parcel.writeInt(if (isOccupationHidden) 1 else 0)
        parcel.writeInt(if (isHeightHidden) 1 else 0)
        parcel.writeInt(if (isAnon) 1 else 0)
        parcel.writeString(phone)
        parcel.writeStringList(photos)
        parcel.writeString(profileImageUrl)
        parcel.writeInt(if (termsOfUseRead) 1 else 0)
        parcel.writeInt(showAgeFrom)
        parcel.writeInt(showAgeTo)
        // Enums are stored by name. On the read side, valueOf throws IllegalArgumentException if
        // the stored name matches no constant.
        parcel.writeString(showMe.name)
        parcel.writeString(visibility.name)
        parcel.writeStringList(preferencesCodes)
        if (starSign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(starSign.name)
        }
        parcel.writeInt(if (showInSearch) 1 else 0)
        parcel.writeInt(if (showFavoritePlace) 1 else 0)
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects are written inline with their own writeToParcel and not with
            // writeParcelable. The reader must therefore call the matching creator directly, right
            // after reading the flag.
            location.writeToParcel(parcel, flags)
        }
        if (activeCheckin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            activeCheckin.writeToParcel(parcel, flags)
        }
        if (favoriteCheckin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            favoriteCheckin.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (showDistanceToMe) 1 else 0)
        if (distanceMeters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(distanceMeters)
        }
        parcel.writeInt(distance)
        if (alertTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(alertTime)
        }
        parcel.writeLong(messageTime)
        // writeParcelable records the Timestamp's class and handles null by itself. readParcelable
        // resolves the class with User's class loader.
        parcel.writeParcelable(boostDate, flags)
        if (city == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            city.writeToParcel(parcel, flags)
        }
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
        // This is the last value written, and it is also the last argument read in
        // createFromParcel.
        parcel.writeLong(rmSupportTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            // Kotlin evaluates named arguments in the order they appear at the call site, so the
            // argument order here is the read order. For fields like height, the flag read runs
            // before the value read within the same expression. The !! on uid, bio, fullName,
            // photos and preferencesCodes holds for parcels made by writeToParcel, because those
            // fields are non-null when written.
            override fun createFromParcel(parcel: Parcel): User {
                return User(
                    uid = parcel.readString()!!,
                    bio = parcel.readString()!!,
                    birthDate = parcel.readSerializable() as Date?,
                    fullName = parcel.readString()!!,
                    gender = parcel.readString(),
                    height = if (parcel.readInt() == 0) null else parcel.readInt(),
                    occupation = parcel.readString(),
                    isStarSignHidden = parcel.readInt() != 0,
                    isBirthDateHidden = parcel.readInt() != 0,
                    isOccupationHidden = parcel.readInt() != 0,
                    isHeightHidden = parcel.readInt() != 0,
                    isAnon = parcel.readInt() != 0,
                    phone = parcel.readString(),
                    photos = parcel.createStringArrayList()!!,
                    profileImageUrl = parcel.readString(),
                    termsOfUseRead = parcel.readInt() != 0,
                    showAgeFrom = parcel.readInt(),
                    showAgeTo = parcel.readInt(),
                    showMe = UserShowMe.valueOf(parcel.readString()!!),
                    visibility = UserVisibility.valueOf(parcel.readString()!!),
                    preferencesCodes = parcel.createStringArrayList()!!,
                    starSign = if (parcel.readInt() == 0) null else StarSign.valueOf(parcel.readString()!!),
                    showInSearch = parcel.readInt() != 0,
                    showFavoritePlace = parcel.readInt() != 0,
                    location = if (parcel.readInt() == 0) null else parcelableCreator<CoordinatesDTO>().createFromParcel(
                        parcel
                    ),
                    activeCheckin = if (parcel.readInt() == 0) null else parcelableCreator<Checkin>().createFromParcel(
                        parcel
                    ),
                    favoriteCheckin = if (parcel.readInt() == 0) null else parcelableCreator<Checkin>().createFromParcel(
                        parcel
                    ),
                    showDistanceToMe = parcel.readInt() != 0,
                    distanceMeters = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    distance = parcel.readInt(),
                    alertTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                    messageTime = parcel.readLong(),
                    boostDate = parcel.readParcelable(User::class.java.classLoader),
                    city = if (parcel.readInt() == 0) null else parcelableCreator<City>().createFromParcel(parcel),
                    country = if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
                    rmSupportTime = parcel.readLong()
                )
            }

            // Returns an array of the requested size with every slot null, as the
            // Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
