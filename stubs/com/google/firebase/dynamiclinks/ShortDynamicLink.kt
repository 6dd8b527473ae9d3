// Stand-in for Dynamic Links' ShortDynamicLink and PendingDynamicLinkData: results of the local link service.
package com.google.firebase.dynamiclinks

import android.net.Uri

interface ShortDynamicLink {
    val shortLink: Uri?
    val previewLink: Uri?
    val warnings: List<Warning>

    interface Warning {
        val code: String?
        val message: String?
    }

    object Suffix {
        const val UNGUESSABLE = 1
        const val SHORT = 2
    }
}

/** The deep link a dynamic link carries; link is null when the Intent held no dynamic link. */
class PendingDynamicLinkData internal constructor(val link: Uri?, val minimumAppVersion: Int) {
    val clickTimestamp: Long = System.currentTimeMillis()
}
