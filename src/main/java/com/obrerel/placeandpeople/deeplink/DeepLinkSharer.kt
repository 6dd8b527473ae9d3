package com.obrerel.placeandpeople.deeplink

import android.content.Intent

/**
 * Gets the chooser for a share link once ShareDynamicLinkUseCase has made it.
 */
interface DeepLinkSharer {
    fun onShare(chooser: Intent)
}
