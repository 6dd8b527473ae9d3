/*
 * Builds a shortened Firebase dynamic link for a URI and hands a share chooser to a
 * DeepLinkSharer. invokePlace and invokeUser each report a share event to analytics and call
 * getLinkBody with optional social preview data. On success they share the short link. On failure
 * they log the error and share the original URI instead, so the listener gets an intent either
 * way. makeIntent builds the ACTION_SEND text intent that both paths use.
 */
package com.obrerel.placeandpeople.deeplink

import android.content.Intent
import androidx.core.net.toUri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.obrerel.placeandpeople.Analytics
import com.obrerel.placeandpeople.searchplace.data.dto.Place
import timber.log.Timber

class ShareDynamicLinkUseCase(
    private val firebaseDynamicLinks: FirebaseDynamicLinks,
    private val analytics: Analytics
) {

    /**
     * Sets navigation with forced redirect, Android and iOS package parameters and empty analytics
     * parameters, then requests a SHORT suffix. When the builder is null, an empty social meta tag
     * set is used instead.
     */
    fun getLinkBody(
        uri: String,
        socialMetaTagParameters: DynamicLink.SocialMetaTagParameters.Builder?
    ): Task<ShortDynamicLink> {
        return firebaseDynamicLinks.createDynamicLink()
            .setLink(uri.toUri())
            .setDomainUriPrefix("https://share-links.example")
            .setNavigationInfoParameters(
                DynamicLink.NavigationInfoParameters.Builder()
                    .setForcedRedirectEnabled(true)
                    .build()
            )
            .setAndroidParameters(
                DynamicLink.AndroidParameters
                    .Builder("com.obrerel.placeandpeople")
                    .build()
            )
            .setSocialMetaTagParameters(
                socialMetaTagParameters?.build()
                    ?: DynamicLink.SocialMetaTagParameters.Builder().build()
            )
            .setIosParameters(
                DynamicLink.IosParameters
                    .Builder("com.placeandpeople.prod")
                    .setAppStoreId("YOUR_APP_STORE_ID")
                    .build()
            )
            .setGoogleAnalyticsParameters(
                DynamicLink.GoogleAnalyticsParameters
                    .Builder()
                    .build()
            )
            .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
    }

    fun invokePlace(
        uri: String,
        listener: DeepLinkSharer,
        place: Place? = null,
        additionText: String? = null,
    ) {
        // Analytics is reported only when a place with a non-null uid is given. It is reported
        // before the link request, so the share counts even if shortening fails.
        place?.apply {
            uid?.let { analytics.reportPlaceShare(placeUid = it) }
        }
        getLinkBody(
            uri,
            place?.let {
                // Title and description both take the place name. With no place, getLinkBody falls
                // back to empty tags.
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(place.name)
                    .setDescription(place.name)
            }
        )
            .addOnSuccessListener {
                listener.onShare(
                    Intent.createChooser(
                        makeIntent(it.shortLink.toString(), additionText),
                        "Share place via Place and People"
                    )
                )
            }.addOnFailureListener {
                // Falls back to the raw uri so the user can still share when no short link can be
                // made.
                Timber.e("Error create short deeplink $it")
                listener.onShare(
                    Intent.createChooser(
                        makeIntent(uri, additionText),
                        "Share place via Place and People"
                    )
                )
            }
    }

    fun invokeUser(
        uri: String,
        listener: DeepLinkSharer,
        userUid: String,
        userName: String? = null
    ) {
        // Unlike invokePlace, the user share is always reported, before the link is requested.
        analytics.reportUserShare(userUid = userUid)
        getLinkBody(
            uri,
            userName?.let {
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(userName)
            }
        )
            .addOnSuccessListener {
                // The user name doubles as the text placed above the link.
                listener.onShare(
                    Intent.createChooser(
                        makeIntent(it.shortLink.toString(), userName),
                        "Share user via Place and People"
                    )
                )
            }
            .addOnFailureListener {
                Timber.e("Error create short deeplink $it")
                listener.onShare(
                    Intent.createChooser(
                        makeIntent(uri, userName),
                        "Share user via Place and People"
                    )
                )
            }
    }

    private fun makeIntent(link: String, additionText: String?) =
        Intent().apply {
            this.action = Intent.ACTION_SEND
            this.type = "text/*"
            // Example: text "Cafe" with link L gives "Cafe\nL". Null or blank text gives L alone,
            // trimmed.
            additionText?.let {
                if (it.isNotBlank()) {
                    putExtra(Intent.EXTRA_TEXT, "$it\n$link".trim())
                } else {
                    putExtra(Intent.EXTRA_TEXT, link.trim())
                }
            } ?: putExtra(Intent.EXTRA_TEXT, link.trim())
            this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
}
