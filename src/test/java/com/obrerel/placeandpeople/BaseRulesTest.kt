/*
 * Unit checks of shared rules: the branch order of LdeUiState.fold and how response envelopes give
 * a payload or an error. They also check that empty support updates before a load keep the same
 * state, and that ISO timestamps round-trip in UTC whatever the default zone is.
 */
package com.obrerel.placeandpeople

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obrerel.placeandpeople.api.PPResponseWithPayload
import com.obrerel.placeandpeople.api.toCompletable
import com.obrerel.placeandpeople.api.toPayload
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.arch.mvi.LdeUiState
import com.obrerel.placeandpeople.common.dateFromIsoString
import com.obrerel.placeandpeople.common.timestampToIsoString
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.messaging.ui.support.chat.SupportChatUiState
import com.google.firebase.Timestamp
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.IOException
import java.util.Date
import java.util.TimeZone

class BaseRulesTest {

    /**
     * A subclass only to reach the LdeUiState constructor with chosen flags.
     */
    private class State(loading: Boolean, error: ErrorType?, data: String?) : LdeUiState<String>(loading, error, data)

    /**
     * Records which fold callback ran, with its data or error code, as a string.
     */
    private fun branch(state: State): String {
        var taken = ""
        state.fold(onLoading = { taken = "loading" }, onReady = { taken = "ready $it" }, onError = { taken = it.errorCode })
        return taken
    }

    @Test
    fun foldTakesLoadingThenErrorThenData() {
        // Loading wins over an error and over data, and an error wins over data; with no flag and
        // no data, fold still takes the loading branch.
        assertEquals("loading", branch(State(true, IOException().toErrorType(), "a")))
        assertEquals("NETWORK_ERROR", branch(State(false, IOException().toErrorType(), "a")))
        assertEquals("ready a", branch(State(false, null, "a")))
        assertEquals("loading", branch(State(false, null, null)))
    }

    @Test
    fun onlySuccessEnvelopesGiveTheirPayload() {
        val type = object : TypeToken<PPResponseWithPayload<Int>>() {}.type
        val ok: PPResponseWithPayload<Int> = Gson().fromJson("""{"status":"success","payload":5}""", type)
        val failed: PPResponseWithPayload<Int> =
            Gson().fromJson("""{"status":"error","error_code":"USER_BLOCKED","payload":5}""", type)
        Single.just(ok).toPayload().test().assertValue(5)
        Single.just(failed).toPayload().test().assertError { it.message == "USER_BLOCKED" }
        Single.just(failed).toCompletable().test().assertError { it.message == "USER_BLOCKED" }
    }

    @Test
    fun supportMessagesThatComeBeforeTheFirstLoadLeaveTheStateAsItIs() {
        val loading = SupportChatUiState.loading(null)
        // assertSame requires the very same instance back, not an equal copy.
        assertSame(loading, SupportChatUiState.Reducers.updateSupportMessages(emptyList()).apply(loading))
    }

    @Test
    fun anIsoStringIsReadAsUtcOnADeviceInAnotherZone() {
        val zone = TimeZone.getDefault()
        // A non-UTC default zone shows whether parsing applies the device zone; the finally block
        // restores the zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        try {
            val time = Timestamp(Date(1_700_000_000_000L))
            assertEquals(time.toDate(), dateFromIsoString(timestampToIsoString(time)))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
