/*
 * Wraps YandexMetrica SDK calls in one class, where each public method sends a named event, a
 * user-profile update, or both. Profile counters go up by a delta of 1 on each call, while number,
 * string and boolean attributes replace whatever value is stored. The instance keeps state: the
 * last user whose profile was sent, and two sets of uids that let card-shown and details-opened
 * events go out once per uid. resetUser and resetAll clear that state. The sign-up, login, terms,
 * onboarding, acquisition and reportUser methods set the profile ID first, so what follows is tied
 * to that uid.
 */
package com.obrerel.placeandpeople

import android.app.Activity
import android.content.Intent
import com.obrerel.placeandpeople.myprofile.data.User
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.GenderAttribute
import com.yandex.metrica.profile.UserProfile
import java.util.Calendar
import java.util.Locale

class Analytics {
    /**
     * Holds the user last sent by reportUser. Only its uid is compared, so a repeat call for the
     * same uid is skipped until resetUser or resetAll sets this back to null.
     */
    private var lastReportedUser: User? = null
    /**
     * Holds the uids already reported by userCardShown, so each uid gives one event per instance
     * until resetAll empties the set.
     */
    private val cardShownUids: MutableSet<String> = mutableSetOf()
    /**
     * Plays the same role as cardShownUids, but for userDetailsOpened.
     */
    private val detailsOpenedUids: MutableSet<String> = mutableSetOf()

    /**
     * setAcquisitionType sends these constant names unchanged through toString, so renaming a
     * constant changes the value written to acquisition_type.
     */
    enum class AcquisitionType {
        organic,
        promo_model_deeplink,
        promo_place_deeplink,
        object_sharing_deeplink,
    }

    /**
     * registeredNewUser and loggedIn send the constant name as the SignUpProvider parameter; for
     * example, Google is sent as "Google".
     */
    enum class SignUpProvider {
        Email, Google, Apple
    }

    /**
     * sendScreen reports the constant name as the type parameter, so renaming an entry files later
     * screens under a new value.
     */
    enum class ScreenName {
        LoginOrRegister,
        SelectLoginType,
        LoginByEmail,
        RegisterSelectType,
        RegisterWithEmail,
        ResetPassword,
        TermsOfUse,
        OnboardingWelcome,
        OnboardingInputName,
        OnboardingInputBirthDate,
        OnboardingInputGender,
        OnboardingInputHeight,
        OnboardingInputCity,
        OnboardingInputOccupation,
        OnboardingInputSearchFilterAge,
        OnboardingInputAboutUser,
        OnboardingInputSelectPriority,
        OnboardingListPhotos,
        SearchProfilesMainScreen,
        SearchProfilesMap,
        ChatWithUser,
        ChatsList,
        ProfileViewChat,
        ProfileViewDeeplink,
        PlacesList,
        Place,
        SearchProfilesPlace,
        Map,
        MyProfile,
        MyProfileExpanded,
        MyProfileEdit,
        MyProfilePhotos,
        DeleteProfile,
    }

    /**
     * Clears only the remembered user, so the next reportUser call sends the profile again even
     * for the same uid; the two dedup sets are kept.
     */
    fun resetUser() {
        lastReportedUser = null
    }


    /**
     * Also empties both dedup sets, so card-shown and details-opened events can fire again for
     * uids seen before.
     */
    fun resetAll() {
        lastReportedUser = null
        cardShownUids.clear()
        detailsOpenedUids.clear()
    }

    fun reportError(
        message: String,
        throwable: Throwable? = null,
    ) {
        // Uses the throwable's toString when the message is blank, and a fixed text when there is
        // no throwable either. For example, message " " with IllegalStateException("x") reports
        // "java.lang.IllegalStateException: x".
        val actualMessage =
            if (message.isNotBlank()) message else throwable?.toString() ?: "unknown error"
        YandexMetrica.reportError(actualMessage, throwable)
    }

    fun reportActiveCheckin(placeUid: String) {
        YandexMetrica.reportEvent("Active Checkin", mapOf("place_uid" to placeUid))
        // customCounter with delta 1.0 adds one to the stored counter on every call, so two calls
        // for the same place count two check-ins.
        YandexMetrica.reportUserProfile(
            UserProfile.newBuilder()
                .apply(
                    Attribute.customCounter(
                        "number_of_active_checkins"
                    ).withDelta(1.0)
                )
                .build()
        )
    }

    fun reportFavoriteCheckin(placeUid: String) {
        YandexMetrica.reportEvent("Favorite Checkin", mapOf("place_uid" to placeUid))
        YandexMetrica.reportUserProfile(
            UserProfile.newBuilder()
                .apply(
                    Attribute.customCounter(
                        "number_of_favorite_checkins"
                    ).withDelta(1.0)
                )
                .build()
        )
    }

    fun reportPlaceShare(placeUid: String) {
        YandexMetrica.reportEvent("Share Place", mapOf("place_uid" to placeUid))
        YandexMetrica.reportUserProfile(
            UserProfile.newBuilder()
                .apply(
                    Attribute.customCounter(
                        "number_of_places_shares"
                    ).withDelta(1.0)
                )
                .build()
        )
    }

    fun reportUserShare(userUid: String) {
        YandexMetrica.reportEvent("Share User", mapOf("user_uid" to userUid))
        YandexMetrica.reportUserProfile(
            UserProfile.newBuilder()
                .apply(
                    Attribute.customCounter(
                        "number_of_user_card_shares"
                    ).withDelta(1.0)
                )
                .build()
        )
    }

    fun reportUserReported(userUid: String) {
        YandexMetrica.reportEvent("Report User", mapOf("user_uid" to userUid))
        YandexMetrica.reportUserProfile(
            UserProfile.newBuilder()
                .apply(
                    Attribute.customCounter(
                        "number_of_reported_users"
                    ).withDelta(1.0)
                )
                .build()
        )
    }

    fun reportUserBlocked(userUid: String) {
        YandexMetrica.reportEvent("Block User", mapOf("user_uid" to userUid))
        YandexMetrica.reportUserProfile(
            UserProfile.newBuilder()
                .apply(
                    Attribute.customCounter(
                        "number_of_blocked_users"
                    ).withDelta(1.0)
                )
                .build()
        )
    }

    fun userCardShown(userUid: String) {
        // Only the first call for a uid reports. Later calls for that uid do nothing until
        // resetAll.
        if (userUid !in cardShownUids) {
            YandexMetrica.reportEvent("User Card Shown", mapOf("user_uid" to userUid))
            cardShownUids.add(userUid)
        }
    }

    fun userDetailsOpened(userUid: String) {
        if (userUid !in detailsOpenedUids) {
            YandexMetrica.reportEvent("Open card details", mapOf("user_uid" to userUid))
            detailsOpenedUids.add(userUid)
        }
    }

    fun termsAndConditions(
        userUid: String,
        accepted: Boolean,
    ) {
        // Sets the profile ID before the event so the event is attributed to this uid.
        YandexMetrica.setUserProfileID(userUid)
        YandexMetrica.reportEvent(
            "Terms and cond showed",
            mapOf("result" to (if (accepted) "accepted" else "rejected")),
        )
        // Asks the SDK to send its buffered events now rather than on its own later schedule.
        YandexMetrica.sendEventsBuffer()
    }

    fun onboardingCompleted(userUid: String) {
        YandexMetrica.setUserProfileID(userUid)
        YandexMetrica.reportEvent(
            "Onboarding Completed",
            emptyMap<String, Any>(),
        )
    }

    fun registeredNewUser(
        userUid: String,
        signUpProvider: SignUpProvider,
    ) {
        YandexMetrica.setUserProfileID(userUid)
        YandexMetrica.reportEvent(
            "Registered to firebase",
            mapOf("SignUpProvider" to signUpProvider.toString()),
        )
    }

    fun loggedIn(
        userUid: String,
        signUpProvider: SignUpProvider,
    ) {
        YandexMetrica.setUserProfileID(userUid)
        YandexMetrica.reportEvent(
            "Logged in to the app",
            mapOf("SignUpProvider" to signUpProvider.toString()),
        )
    }

    fun setLike(targetUserUid: String) {
        YandexMetrica.reportUserProfile(
            UserProfile.newBuilder()
                .apply(
                    Attribute.customCounter(
                        "number_of_liked_profiles"
                    ).withDelta(1.0)
                )
                .build()
        )
        YandexMetrica.reportEvent(
            "Set like",
            mapOf("user_uid" to targetUserUid),
        )
    }

    fun setDislike(targetUserUid: String) {
        YandexMetrica.reportUserProfile(
            UserProfile.newBuilder()
                .apply(
                    Attribute.customCounter(
                        "number_of_disliked_profiles"
                    ).withDelta(1.0)
                )
                .build()
        )
        YandexMetrica.reportEvent(
            "Set dislike",
            mapOf("user_uid" to targetUserUid),
        )
    }

    fun returnButtonTapped(currentUserUid: String) {
        YandexMetrica.reportEvent(
            "RollbackUserCardButtonTapped",
            mapOf("currentUserUID" to currentUserUid),
        )
    }

    fun superboostButtonTapped(currentUserUid: String) {
        YandexMetrica.reportEvent(
            "SuperboostButtonTapped",
            mapOf("currentUserUID" to currentUserUid),
        )
    }

    fun superboostActivated(currentUserUid: String) {
        YandexMetrica.reportEvent(
            "Superboost Activated",
            mapOf("currentUserUID" to currentUserUid),
        )
    }

    fun logout() {
        YandexMetrica.reportEvent("Logout", emptyMap<String, Any>())
    }

    fun deleteAccount() {
        YandexMetrica.reportEvent("Delete Account", emptyMap<String, Any>())
    }

    fun sendScreen(name: ScreenName) {
        YandexMetrica.reportEvent("Show Window", mapOf("type" to name.toString()))
    }

    fun reportAppOpen(activity: Activity) {
        YandexMetrica.reportAppOpen(activity)
    }

    fun reportAppOpen(intent: Intent) {
        YandexMetrica.reportAppOpen(intent)
    }

    fun reportUser(user: User) {
        // Skips when the uid matches the last reported user, even if other fields such as name or
        // bio have changed since.
        if (lastReportedUser != null && lastReportedUser!!.uid == user.uid) return

        YandexMetrica.setUserProfileID(user.uid)
        YandexMetrica.reportUserProfile(getUserProfileBuilder(user).build())

        // The user is remembered only after the profile was built and sent, so if building throws,
        // the next call for that uid tries again.
        lastReportedUser = user
        YandexMetrica.sendEventsBuffer()
    }

    private fun getUserProfileBuilder(user: User): UserProfile.Builder {
        // Any gender value other than exactly "male", including a different casing, maps to
        // FEMALE.
        val gender =
            if (user.gender == "male") GenderAttribute.Gender.MALE
            else GenderAttribute.Gender.FEMALE

        val birthDate = Calendar.getInstance()
        // birthDate must be non-null. If it is null, the !! throws before any attribute is sent.
        birthDate.time = user.birthDate!!

        return UserProfile.newBuilder()
            .apply(Attribute.name().withValue(user.fullName))
            .apply(Attribute.gender().withValue(gender))
            .apply(Attribute.birthDate().withBirthDate(birthDate))
            .apply(Attribute.customString("zodiac_sign").withValue("${user.starSign}"))
            .apply(Attribute.customString("show_me_gender").withValue(user.showMe.toString().toLowerCase(
                Locale.ROOT)))
            .apply(
                Attribute.customString(
                    "person_priorities",
                ).withValue(user.preferencesCodes.joinToString(","))
            )
            .apply(Attribute.customBoolean("is_age_hidden_or_not").withValue(user.isBirthDateHidden))
            .apply(Attribute.customBoolean("is_about_me_filled").withValue(user.bio.isNotBlank()))
    }

    fun setAcquisitionType(userUid: String, acquisitionType: AcquisitionType) {
        YandexMetrica.setUserProfileID(userUid)
        YandexMetrica.reportUserProfile(UserProfile.newBuilder()
            .apply(Attribute.customString("acquisition_type").withValue("${acquisitionType}"))
            .build())
    }

    /**
     * Stores the time string as given, with no parsing or formatting here.
     */
    fun reportLastSentMessage(time: String) {
        YandexMetrica.reportUserProfile(
            UserProfile.newBuilder()
                .apply(
                    Attribute.customString("last_message_date").withValue(time)
                )
                .build()
        )
    }

    /**
     * customNumber replaces the stored value rather than adding to it; for example, 3 stores 3.0
     * whatever was reported before.
     */
    fun reportActiveChats(number: Int) {
        YandexMetrica.reportUserProfile(
            UserProfile.newBuilder()
                .apply(
                    Attribute.customNumber("number_of_active_dialogs").withValue(number.toDouble())
                )
                .build()
        )
    }
}
