/*
 * Stores, reads and removes one user id in preferences through PrefManager, always under the same
 * fixed key.
 */
package com.obrerel.placeandpeople.searchprofile.data

import com.obrerel.placeandpeople.common.PrefManager

class LastViewedUidRepository(
    private val prefManager: PrefManager
) {

    fun getLastViewedUid(): String? {
        return prefManager.getString(KEY_LAST_VIEWED_UID)
    }

    /**
     * Overwrites any id saved before, since the key never changes.
     */
    fun saveLastViewedUid(uid: String) {
        prefManager.saveString(KEY_LAST_VIEWED_UID, uid)
    }

    fun clearLastViewedUid() {
        prefManager.clearByKey(KEY_LAST_VIEWED_UID)
    }

    companion object {
        private const val KEY_LAST_VIEWED_UID = "last_viewed_uid"
    }
}
