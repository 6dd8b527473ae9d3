/*
 * Describes the profile screen through loading, error and data fields on the LdeUiState base.
 * Reducers builds UnaryOperator functions that the view model folds over the previous state. The
 * companion's factories build each concrete state and log which kind was made.
 */
package com.obrerel.placeandpeople.myprofile.ui.expanded

import com.obrerel.placeandpeople.arch.lang.UnaryOperator
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.arch.mvi.LdeUiState
import com.obrerel.placeandpeople.myprofile.data.User

import timber.log.Timber

class MyProfileViewUiState(
    loading: Boolean,
    errorType: ErrorType?,
    state: MyProfileViewState?
) : LdeUiState<MyProfileViewState>(loading, errorType, state) {

    object Reducers {

        fun dataReady(
            user: User,
            newChats: Int
        ): UnaryOperator<MyProfileViewUiState> {
            // Ignores the previous state: fresh data replaces it and clears loading and error.
            return UnaryOperator {
                data(MyProfileViewState(
                    user,
                    newChats
                ))
            }
        }

        fun dataError(error: ErrorType): UnaryOperator<MyProfileViewUiState> {
            return UnaryOperator {
                // Keeps the last data when an error arrives, so the view can still show the
                // profile alongside the error. With no earlier data, the error state carries null.
                val state = if (it.data.isPresent) it.data.get() else null
                return@UnaryOperator error(error, state)
            }
        }

        fun dataLoading(): UnaryOperator<MyProfileViewUiState> {
            return UnaryOperator { loading() }
        }
    }

    companion object {

        fun idle(): MyProfileViewUiState {
            Timber.i("idle")
            return MyProfileViewUiState(false, null, null)
        }

        fun loading(): MyProfileViewUiState {
            Timber.i("loading")
            return MyProfileViewUiState(true, null, null)
        }

        private fun data(state: MyProfileViewState): MyProfileViewUiState {
            Timber.i("data")
            return MyProfileViewUiState(false, null, state)
        }

        private fun error(errorType: ErrorType, prevState: MyProfileViewState?): MyProfileViewUiState {
            Timber.i("error")
            return MyProfileViewUiState(false, errorType, prevState)
        }
    }
}
