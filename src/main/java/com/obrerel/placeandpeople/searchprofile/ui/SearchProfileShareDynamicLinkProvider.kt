/*
 * Looks up the ShareDynamicLinkUseCase in the Koin scope of the given component. The optional
 * qualifier and parameters are passed through to that lookup.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.content.ComponentCallbacks
import com.obrerel.placeandpeople.deeplink.ShareDynamicLinkUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun provideDynamicShareLinkUseCase(
    callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): ShareDynamicLinkUseCase {
    return callbacks.getKoinScope()
        .get(qualifier, parameters)
}
