/*
 * Narrows BaseMviFragment to states that fold into loading, ready or error, so subclasses
 * implement three hooks instead of render.
 */
package ru.calrorix.base

import androidx.annotation.LayoutRes
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.arch.mvi.LdeUiState
import com.obrerel.placeandpeople.arch.mvi.MviDisposableViewModel
import com.obrerel.placeandpeople.arch.mvi.UiLdeState

abstract class MviFragmentLde<TData, TViewModel : MviDisposableViewModel<TUIState>, TUIState : LdeUiState<TData>>(
    @LayoutRes layoutId: Int
) : BaseMviFragment<TUIState, TViewModel>(layoutId), UiLdeState<TUIState> {

    /**
     * fold calls exactly one of the three hooks for each state; the ready branch passes the
     * unwrapped data.
     */
    override fun render(state: TUIState) {
        state.fold(
            onLoading = {
                loading()
            },
            onReady = { data ->
                showData(data)
            },
            onError = {
                error(it)
            }
        )
    }

    protected abstract fun error(error: ErrorType)

    protected abstract fun showData(data: TData)

    protected abstract fun loading()
}
