// Stand-in for the AppMetrica SDK's GenderAttribute (not served here).
package com.yandex.metrica.profile

class GenderAttribute internal constructor() {
    enum class Gender { MALE, FEMALE, OTHER }

    fun withValue(value: Gender): UserProfileUpdate = UserProfileUpdate("gender", "value", value)
}
