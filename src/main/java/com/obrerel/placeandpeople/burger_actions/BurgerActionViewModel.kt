/*
 * Both intents go through send, which reads the signed-in user's uid and only then builds the
 * request, so the current user is always the blocker or reporter. The Observable response is
 * narrowed to one item with singleOrError and turned into a Completable that runs on an IO thread.
 * There is no observeOn, so outcomes are posted with postValue rather than set; the screen
 * compares the posted Alert with the success value.
 */
package com.obrerel.placeandpeople.burger_actions

import androidx.lifecycle.MutableLiveData
import com.obrerel.placeandpeople.Analytics
import com.obrerel.placeandpeople.api.toCompletable
import com.obrerel.placeandpeople.arch.mvi.DisposableViewModel
import com.obrerel.placeandpeople.burger_actions.data.dto.BlockUserRequest
import com.obrerel.placeandpeople.burger_actions.data.repo.BurgerActionRepository
import com.obrerel.placeandpeople.common.Alert
import com.obrerel.placeandpeople.messaging.data.dto.ReportUserRequest
import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Block and report of another user. Each LiveData carries both the request to show an alert,
 * posted by the screen, and the outcome, posted here.
 */
class BurgerActionViewModel(
    private val burgerActionRepository: BurgerActionRepository,
    private val userRepository: UserRepository,
    private val analytics: Analytics
) : DisposableViewModel() {

    /**
     * Posted values are either BlockUserSuccess or BlockUserFail.
     */
    val alertsBlockLiveData = MutableLiveData<Alert>()
    val alertsReportLiveData = MutableLiveData<Alert>()

    /**
     * A temporary block lasts a month, any other is forever.
     */
    fun blockUserIntent(uid: String, isTemporary: Boolean) {
        val period = if (isTemporary) BlockUserRequest.MONTH else BlockUserRequest.FOREVER
        // For isTemporary true the request carries period MONTH; singleOrError turns a response
        // with no item or more than one into a failure.
        send(alertsBlockLiveData, Alert.BlockUserSuccess, Alert.BlockUserFail, { analytics.reportUserBlocked(uid) }) { currentUid ->
            burgerActionRepository.blockUser(BlockUserRequest(uid, currentUid, period))
                .singleOrError()
                .toCompletable()
        }
    }

    fun reportUserIntent(uid: String, reason: String) {
        send(alertsReportLiveData, Alert.ReportUserSuccess, Alert.ReportUserFail, { analytics.reportUserReported(uid) }) { currentUid ->
            burgerActionRepository.reportUser(ReportUserRequest(reason, uid, currentUid))
                .singleOrError()
                .toCompletable()
        }
    }

    /**
     * Without a signed-in user nothing is sent and the failure is posted; a success is [reported] to analytics.
     */
    private fun send(
        liveData: MutableLiveData<Alert>,
        success: Alert,
        fail: Alert,
        reported: () -> Unit,
        request: (currentUid: String) -> Completable
    ) {
        // A null uid means no request is built at all; the screen only sees the fail Alert.
        val currentUid = userRepository.currentUserUid
        if (currentUid == null) {
            Timber.e("No current user")
            liveData.postValue(fail)
            return
        }
        addDisposable(
            request(currentUid)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Analytics runs before the post, and only when the request completes.
                    reported()
                    liveData.postValue(success)
                }) { error ->
                    Timber.e(error)
                    liveData.postValue(fail)
                }
        )
    }
}
