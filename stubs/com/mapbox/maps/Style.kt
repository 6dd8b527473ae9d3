// Stand-in for Mapbox Maps SDK's Style: a loaded style is only its URI (no renderer here).
package com.mapbox.maps

import java.util.Locale

class Style internal constructor(val styleURI: String) {
    /** The locale set by localizeLabels, if any. */
    var labelsLocale: Locale? = null
}
