/*
 * Looks up an Analytics instance in the Koin scope of the given component, using the optional
 * qualifier and parameters; the return type selects what Koin resolves.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.content.ComponentCallbacks
import com.obrerel.placeandpeople.Analytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun provideAnalytics(
    callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): Analytics {
    return callbacks.getKoinScope()
        .get(qualifier, parameters)
}
