// Stand-in for Mapbox Maps SDK's localization extension: records the locale on the Style (nothing is drawn).
package com.mapbox.maps.extension.localization

import com.mapbox.maps.Style
import java.util.Locale

fun Style.localizeLabels(locale: Locale) {
    labelsLocale = locale
}
