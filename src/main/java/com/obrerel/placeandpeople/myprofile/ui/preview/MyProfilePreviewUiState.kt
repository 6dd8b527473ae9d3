/*
 * Models the preview screen as a loading flag, an optional error and an optional
 * MyProfilePreviewState, built by companion factories that each log the state name. The Reducers
 * wrap these factories as UnaryOperator values that the view model folds with scan, and only
 * dataError reads the previous state.
 */
package com.obrerel.placeandpeople.myprofile.ui.preview

import com.obrerel.placeandpeople.arch.lang.UnaryOperator
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.arch.mvi.LdeUiState
import com.obrerel.placeandpeople.myprofile.data.User
import timber.log.Timber

/**
 * The UI State, extending the [LdeUiState] with the initial setup for the MyProfile preview
 */
class MyProfilePreviewUiState(loading: Boolean, errorType: ErrorType?, state: MyProfilePreviewState?)
    : LdeUiState<MyProfilePreviewState>(loading, errorType, state) {

    object Reducers {

        fun dataReady(user: User, newChats: Int): UnaryOperator<MyProfilePreviewUiState> {
            // Replaces whatever came before, clearing loading and any earlier error.
            return UnaryOperator { data(MyProfilePreviewState(user, newChats)) }
        }

        fun dataError(error: ErrorType): UnaryOperator<MyProfilePreviewUiState> {
            return UnaryOperator {
                // Keeps the previous data if there is any, so a failed retry after a successful
                // load shows the error alongside the old profile. Before any data arrives, the
                // error state has none.
                MyProfilePreviewUiState.error(error,
                    if (it.data.isPresent) it.data.get() else null
                )
            }
        }

        fun dataLoading(): UnaryOperator<MyProfilePreviewUiState> {
            return UnaryOperator { loading() }
        }
    }

    companion object {
        /**
         * Seed state of the view model's scan: not loading, no error and no data.
         */
        fun idle(): MyProfilePreviewUiState {
            Timber.i("idle")
            return MyProfilePreviewUiState(
                false,
                null,
                null
            )
        }

        fun loading(): MyProfilePreviewUiState {
            Timber.i("loading")
            return MyProfilePreviewUiState(
                true,
                null,
                null
            )
        }

        fun data(state: MyProfilePreviewState): MyProfilePreviewUiState {
            Timber.i("data")
            return MyProfilePreviewUiState(
                false,
                null,
                state
            )
        }

        fun error(errorType: ErrorType?, prevState: MyProfilePreviewState?): MyProfilePreviewUiState {
            Timber.i("error")
            return MyProfilePreviewUiState(
                false,
                errorType,
                prevState
            )
        }
    }
}
