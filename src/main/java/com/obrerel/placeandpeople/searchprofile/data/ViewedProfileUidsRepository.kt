/*
 * Keeps the uids of profiles the user has viewed as a string set in preferences under the
 * viewed_profile_uids key. Adding and removing read the stored set, change a mutable copy and save
 * it back only when it actually changed.
 */
package com.obrerel.placeandpeople.searchprofile.data

import com.obrerel.placeandpeople.common.PrefManager
import timber.log.Timber

class ViewedProfileUidsRepository(
    private val prefManager: PrefManager
) {
    fun getViewedProfileUids(): Set<String> {
        // A missing stored set reads as empty, so no profile counts as viewed.
        return prefManager.getSetString("viewed_profile_uids") ?: setOf<String>()
    }

    fun addToViewedUsersSet(userUid: String) {
        Timber.d("addToViewedUsersSet user uid = $userUid")
        val set = prefManager.getSetString("viewed_profile_uids")?.toMutableSet() ?: mutableSetOf()
        if (!set.contains(userUid)) {
            set.add(userUid)
            prefManager.saveSetString("viewed_profile_uids", set)
        }
    }

    fun removeFromViewedUsersSet(userUid: String) {
        val set = prefManager.getSetString("viewed_profile_uids")?.toMutableSet() ?: mutableSetOf()
        if (set.contains(userUid)) {
            set.remove(userUid)
            prefManager.saveSetString("viewed_profile_uids", set)
        }
    }
}
