// Stand-in for the AppMetrica SDK's UserProfile (not served here): an ordered list of attribute updates.
package com.yandex.metrica.profile

class UserProfile private constructor(val updates: List<UserProfileUpdate>) {

    class Builder internal constructor() {
        private val updates = mutableListOf<UserProfileUpdate>()

        fun apply(update: UserProfileUpdate): Builder = also { updates += update }

        fun build(): UserProfile = UserProfile(updates.toList())
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

/** One attribute change: the attribute's key, how it changes ("value" or "delta") and the value. */
data class UserProfileUpdate(val key: String, val kind: String, val value: Any?)
