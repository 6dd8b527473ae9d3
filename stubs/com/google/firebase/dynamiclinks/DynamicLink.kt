// Stand-in for Dynamic Links' DynamicLink and its parameter builders: the long link is built locally.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task

class DynamicLink internal constructor(val uri: Uri) {

    class Builder internal constructor(private val links: FirebaseDynamicLinks) {
        private var link: Uri? = null
        private var domainUriPrefix: String? = null
        private var longLink: Uri? = null
        private val params = LinkedHashMap<String, String>()

        fun setLink(link: Uri): Builder = apply { this.link = link }
        fun setDomainUriPrefix(domainUriPrefix: String): Builder = apply { this.domainUriPrefix = domainUriPrefix.trimEnd('/') }
        fun setLongLink(longLink: Uri): Builder = apply { this.longLink = longLink }
        fun setAndroidParameters(p: AndroidParameters): Builder = apply { params.putAll(p.params) }
        fun setIosParameters(p: IosParameters): Builder = apply { params.putAll(p.params) }
        fun setSocialMetaTagParameters(p: SocialMetaTagParameters): Builder = apply { params.putAll(p.params) }
        fun setGoogleAnalyticsParameters(p: GoogleAnalyticsParameters): Builder = apply { params.putAll(p.params) }
        fun setNavigationInfoParameters(p: NavigationInfoParameters): Builder = apply { params.putAll(p.params) }

        /** "<prefix>/?link=<link>&apn=..&ibi=..&st=.." from the parameters given. */
        fun buildDynamicLink(): DynamicLink {
            longLink?.let { return DynamicLink(it) }
            val prefix = requireNotNull(domainUriPrefix) { "FDL domain is missing. Set with setDomainUriPrefix()" }
            val l = requireNotNull(link) { "Link is missing. Set with setLink()" }
            val query = (linkedMapOf("link" to l.toString()) + params)
                .entries.joinToString("&") { (k, v) -> "$k=${Uri.encode(v)}" }
            return DynamicLink(Uri.parse("$prefix/?$query"))
        }

        /**
         * The short link is made locally by FirebaseDynamicLinks.shorten and the Task comes back
         * already complete; the real Dynamic Links library asks its network service to shorten the
         * link and completes the Task later.
         */
        @JvmOverloads
        fun buildShortDynamicLink(suffix: Int = ShortDynamicLink.Suffix.UNGUESSABLE): Task<ShortDynamicLink> =
            links.shorten(this, suffix)
    }

    class AndroidParameters internal constructor(internal val params: Map<String, String>) {
        class Builder(packageName: String) {
            private val p = linkedMapOf("apn" to packageName)
            fun setFallbackUrl(fallbackUrl: Uri): Builder = apply { p["afl"] = fallbackUrl.toString() }
            fun setMinimumVersion(minimumVersion: Int): Builder = apply { p["amv"] = minimumVersion.toString() }
            fun build(): AndroidParameters = AndroidParameters(LinkedHashMap(p))
        }
    }

    class IosParameters internal constructor(internal val params: Map<String, String>) {
        class Builder(bundleId: String) {
            private val p = linkedMapOf("ibi" to bundleId)
            fun setAppStoreId(appStoreId: String): Builder = apply { p["isi"] = appStoreId }
            fun setFallbackUrl(fallbackUrl: Uri): Builder = apply { p["ifl"] = fallbackUrl.toString() }
            fun setCustomScheme(customScheme: String): Builder = apply { p["ius"] = customScheme }
            fun setIpadBundleId(bundleId: String): Builder = apply { p["ipbi"] = bundleId }
            fun setIpadFallbackUrl(fallbackUrl: Uri): Builder = apply { p["ipfl"] = fallbackUrl.toString() }
            fun setMinimumVersion(minimumVersion: String): Builder = apply { p["imv"] = minimumVersion }
            fun build(): IosParameters = IosParameters(LinkedHashMap(p))
        }
    }

    class SocialMetaTagParameters internal constructor(internal val params: Map<String, String>) {
        class Builder {
            private val p = LinkedHashMap<String, String>()
            fun setTitle(title: String?): Builder = apply { title?.let { p["st"] = it } }
            fun setDescription(description: String?): Builder = apply { description?.let { p["sd"] = it } }
            fun setImageUrl(imageUrl: Uri): Builder = apply { p["si"] = imageUrl.toString() }
            fun build(): SocialMetaTagParameters = SocialMetaTagParameters(LinkedHashMap(p))
        }
    }

    class GoogleAnalyticsParameters internal constructor(internal val params: Map<String, String>) {
        class Builder() {
            private val p = LinkedHashMap<String, String>()

            constructor(source: String, medium: String, campaign: String) : this() {
                setSource(source).setMedium(medium).setCampaign(campaign)
            }

            fun setSource(source: String): Builder = apply { p["utm_source"] = source }
            fun setMedium(medium: String): Builder = apply { p["utm_medium"] = medium }
            fun setCampaign(campaign: String): Builder = apply { p["utm_campaign"] = campaign }
            fun setTerm(term: String): Builder = apply { p["utm_term"] = term }
            fun setContent(content: String): Builder = apply { p["utm_content"] = content }
            fun build(): GoogleAnalyticsParameters = GoogleAnalyticsParameters(LinkedHashMap(p))
        }
    }

    class NavigationInfoParameters internal constructor(internal val params: Map<String, String>) {
        class Builder {
            private var forced = false
            fun setForcedRedirectEnabled(forcedRedirectEnabled: Boolean): Builder = apply { forced = forcedRedirectEnabled }
            fun build(): NavigationInfoParameters = NavigationInfoParameters(if (forced) mapOf("efr" to "1") else emptyMap())
        }
    }
}
