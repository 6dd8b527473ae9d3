/*
 * Gets the BurgerActionViewModel for a fragment through Koin. The store comes from the owner that
 * ownerProducer returns, and the fragment's Koin scope resolves it with the given qualifier and
 * parameters.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.obrerel.placeandpeople.burger_actions.BurgerActionViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal fun Fragment.provideBurgerActionsViewModel(
    qualifier: Qualifier?,
    ownerProducer: () -> ViewModelStoreOwner,
    extrasProducer: (() -> CreationExtras)?,
    parameters: ParametersDefinition?
): ViewModel {
    // Because the view model lives in this owner's store, later calls with the same owner get the
    // same instance.
    val viewModelStore = ownerProducer().viewModelStore
    // Falls back to the fragment's own extras when none are supplied
    val extras = extrasProducer?.invoke() ?: this.defaultViewModelCreationExtras
    // The result is typed only as ViewModel, so a caller that needs BurgerActionViewModel members
    // must cast it.
    return resolveViewModel(
        BurgerActionViewModel::class,
        viewModelStore,
        extras = extras,
        qualifier = qualifier,
        scope = getKoinScope(),
        parameters = parameters
    )
}
