// Stand-in for Dynamic Links: long links built from the parameters, short links on the same domain, all local.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

/**
 * A short link is "<domainUriPrefix>/<id>", the id taken from a SHA-256 of the long link (4
 * characters for Suffix.SHORT, 17 for UNGUESSABLE). getDynamicLink resolves short and long links
 * made here back to their deep link.
 */
class FirebaseDynamicLinks private constructor() {

    private val shortToLong = ConcurrentHashMap<String, Uri>()

    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder(this)

    internal fun shorten(builder: DynamicLink.Builder, suffix: Int): Task<ShortDynamicLink> {
        val long = try {
            builder.buildDynamicLink().uri
        } catch (e: IllegalArgumentException) {
            return Tasks.forException(e)
        }
        val prefix = "${long.scheme}://${long.authority}${long.path.orEmpty().trimEnd('/')}"
        val digest = BigInteger(1, MessageDigest.getInstance("SHA-256").digest(long.toString().toByteArray())).toString(36)
        var length = if (suffix == ShortDynamicLink.Suffix.SHORT) 4 else 17
        var short: String
        while (true) {
            short = "$prefix/${digest.take(length)}"
            val prev = shortToLong.putIfAbsent(short, long)
            if (prev == null || prev == long || length >= digest.length) break
            length++
        }
        val result = object : ShortDynamicLink {
            override val shortLink: Uri = Uri.parse(short)
            override val previewLink: Uri = long.buildUpon().appendQueryParameter("d", "1").build()
            override val warnings: List<ShortDynamicLink.Warning> = emptyList()
        }
        return Tasks.forResult(result)
    }

    /** Reads the dynamic link in the Intent's data. */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData> =
        Tasks.forResult(resolve(intent?.data))

    fun getDynamicLink(dynamicLinkUri: Uri): Task<PendingDynamicLinkData> =
        Tasks.forResult(resolve(dynamicLinkUri))

    private fun resolve(uri: Uri?): PendingDynamicLinkData {
        val long = uri?.let { shortToLong[it.toString().trimEnd('/')] ?: it }
        val link = long?.takeIf { it.isHierarchical }?.getQueryParameter("link")
            ?: return PendingDynamicLinkData(null, 0)
        return PendingDynamicLinkData(Uri.parse(link), long.getQueryParameter("amv")?.toIntOrNull() ?: 0)
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
