// Stand-in for the AppMetrica SDK's YandexMetrica (not served here): records reports in memory and logs them; no network.
package com.yandex.metrica

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.yandex.metrica.profile.UserProfile

object YandexMetrica {
    class Event(val name: String, val attributes: Map<String, Any?>)

    class Error(val message: String, val throwable: Throwable?)

    /** What has been reported, oldest first; a test may read or clear these. */
    val events: MutableList<Event> = mutableListOf()
    val errors: MutableList<Error> = mutableListOf()
    val userProfiles: MutableList<UserProfile> = mutableListOf()
    var userProfileID: String? = null
        private set
    var appOpens: Int = 0
        private set
    var buffersSent: Int = 0
        private set

    private const val TAG = "AppMetricaStandIn"

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        Log.d(TAG, "event $eventName $attributes")
        events += Event(eventName, attributes.orEmpty().toMap())
    }

    @JvmStatic
    fun reportError(message: String, error: Throwable?) {
        Log.d(TAG, "error $message", error)
        errors += Error(message, error)
    }

    @JvmStatic
    fun reportUserProfile(profile: UserProfile) {
        Log.d(TAG, "profile ${profile.updates}")
        userProfiles += profile
    }

    @JvmStatic
    fun setUserProfileID(profileID: String?) {
        Log.d(TAG, "profile id $profileID")
        userProfileID = profileID
    }

    @JvmStatic
    fun sendEventsBuffer() {
        buffersSent++
    }

    /**
     * AppMetrica uses the activity's or intent's link to record how the app was opened; this stub
     * ignores its argument and only counts the call.
     */
    @JvmStatic
    fun reportAppOpen(activity: Activity) {
        appOpens++
    }

    @JvmStatic
    fun reportAppOpen(intent: Intent) {
        appOpens++
    }

    /** Forgets everything reported so far. */
    @JvmStatic
    fun clear() {
        events.clear(); errors.clear(); userProfiles.clear()
        userProfileID = null; appOpens = 0; buffersSent = 0
    }
}
