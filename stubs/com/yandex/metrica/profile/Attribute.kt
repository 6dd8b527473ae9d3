// Stand-in for the AppMetrica SDK's profile Attribute factory (not served here): builds plain updates.
package com.yandex.metrica.profile

import java.util.Calendar

object Attribute {
    @JvmStatic fun name(): StringAttribute = StringAttribute("name")
    @JvmStatic fun gender(): GenderAttribute = GenderAttribute()
    @JvmStatic fun birthDate(): BirthDateAttribute = BirthDateAttribute()
    @JvmStatic fun customString(key: String): StringAttribute = StringAttribute(key)
    @JvmStatic fun customBoolean(key: String): BooleanAttribute = BooleanAttribute(key)
    @JvmStatic fun customNumber(key: String): NumberAttribute = NumberAttribute(key)
    @JvmStatic fun customCounter(key: String): CounterAttribute = CounterAttribute(key)
}

/**
 * AppMetrica's StringAttribute also offers withValueIfUndefined and withValueReset; this stub has
 * only withValue, which records the kind "value".
 */
class StringAttribute internal constructor(private val key: String) {
    fun withValue(value: String): UserProfileUpdate = UserProfileUpdate(key, "value", value)
}

class BooleanAttribute internal constructor(private val key: String) {
    fun withValue(value: Boolean): UserProfileUpdate = UserProfileUpdate(key, "value", value)
}

class NumberAttribute internal constructor(private val key: String) {
    fun withValue(value: Double): UserProfileUpdate = UserProfileUpdate(key, "value", value)
}

class CounterAttribute internal constructor(private val key: String) {
    fun withDelta(delta: Double): UserProfileUpdate = UserProfileUpdate(key, "delta", delta)
}

class BirthDateAttribute internal constructor() {
    fun withBirthDate(date: Calendar): UserProfileUpdate =
        UserProfileUpdate("birth_date", "value", date.clone())
}
