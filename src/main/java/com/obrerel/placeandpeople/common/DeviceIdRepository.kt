/*
 * Produces a device identifier as a Single that succeeds on every path: the advertising id when it
 * is usable, otherwise an MD5 hex of concatenated Build fields. Any exception during the
 * advertising id lookup or parsing is logged and replaced by the hash.
 */
package com.obrerel.placeandpeople.common

import android.content.Context
import android.os.Build
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.rxjava3.core.Single
import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID
import timber.log.Timber

class DeviceIdRepository(private val context: Context) {
    fun getDeviceUid(): Single<String> {
        // The hash is computed first so that every fallback branch can emit it; the work runs when
        // subscribed, on the subscribing scheduler.
        return Single.create { emitter ->
            val md5 =
                md5(
                    Build.BOARD + Build.BRAND + Build.DEVICE + Build.DISPLAY + Build.HOST + Build.ID +
                            Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER
                )
            try {
                val adCInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                val adId = adCInfo.id
                if (adId.isNullOrBlank()) {
                    emitter.onSuccess(md5)
                } else {
                    // UUID.fromString throws IllegalArgumentException for a malformed id, and the
                    // catch below turns that into the hash.
                    val newUUID = UUID.fromString(adId)
                    // An all-zero advertising id means the user opted out
                    if (newUUID.mostSignificantBits == 0L
                        && newUUID.leastSignificantBits == 0L
                    ) {
                        emitter.onSuccess(md5)
                    } else {
                        emitter.onSuccess(adId)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to get adId")
                emitter.onSuccess(md5)
            }
        }
    }

    private fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        // Signum 1 keeps the digest positive. toString(16) drops leading zeros, so a digest
        // starting with byte 0x0a yields 31 digits, and padStart restores 32.
        return BigInteger(
            1,
            md.digest(input.toByteArray(Charsets.UTF_8))
        ).toString(16).padStart(32, '0')
    }
}
