/*
 * Checks the order of view calls that ForgotPasswordPresenterImpl makes for a malformed email, a
 * successful reset request and two kinds of failure. The view appends a tag to calls for each
 * method. The interactor records the requested email and then throws the given failure, if there
 * is one. All three dispatchers are Dispatchers.Unconfined, so the presenter's coroutine runs on
 * the calling thread and the assertions can read the results right after forgotPasswordProcess
 * returns.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import android.app.Application
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.domain.forgotpassword.ForgotPasswordInteractor
import com.calnovo.baseapplication.user.presentation.view.fragment.LoginView
import com.calnovo.core.domain.exception.CalnovoErrorType
import coroutine.CalnovoCoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J62: the forgot-password form checks the email, then reports the backend's answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgotPasswordPresenterImplTest {

    private val calls = mutableListOf<String>()
    private val requested = mutableListOf<String>()

    private val view = object : LoginView {
        override val textViewRefs: Map<AuthTextKey, Int> = emptyMap()
        override fun incorrectEmail() { calls += "incorrectEmail" }
        override fun onAuthenticationFailed(internalError: String, message: String) { calls += "failed $internalError $message" }
        override fun onNetworkError() { calls += "network" }
        override fun onSuccess() { calls += "success" }
        override fun onUnexpectedError() { calls += "unexpected" }
        // Records the same tag whatever the flag is.
        override fun showLoading(show: Boolean) { calls += "loading" }
        override fun hideLoading() { calls += "hide" }
    }

    /**
     * A null failure lets forgotPassword return normally. Otherwise it throws after recording the
     * email, so a failed request still appears in requested.
     */
    private fun presenter(failure: Exception? = null) = ForgotPasswordPresenterImpl(
        view,
        object : ForgotPasswordInteractor {
            override suspend fun forgotPassword(email: String) {
                requested += email
                failure?.let { throw it }
            }
            override fun overrideTexts(): Map<AuthTextKey, Int> = emptyMap()
            override fun getProperAuthOptions(): List<Int> = emptyList()
        },
        CalnovoCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    )

    @Test
    fun aMalformedEmailIsRejectedBeforeAnyRequest() {
        presenter().forgotPasswordProcess("ann@")
        // Only the email error reaches the view: no loading is shown and the interactor is never
        // called.
        assertEquals(listOf("incorrectEmail"), calls)
        assertEquals(emptyList<String>(), requested)
    }

    @Test
    fun aSentResetShowsTheConfirmation() {
        val presenter = presenter()
        presenter.forgotPasswordProcess("ann@test.io")
        assertEquals(listOf("ann@test.io"), requested)
        // Success is reported before loading is hidden.
        assertEquals(listOf("loading", "success", "hide"), calls)
        assertEquals(R.string.password_reset_message, presenter.forgotPasswordSuccessMessage())
    }

    @Test
    fun backendAndNetworkFailuresReachTheView() {
        presenter(CalnovoErrorType.ApiError(404, "No such user", "user_not_found")).forgotPasswordProcess("ann@test.io")
        // On failure, loading is hidden before the error is shown. The ApiError's third value and
        // its message reach onAuthenticationFailed in that order.
        assertEquals(listOf("loading", "hide", "failed user_not_found No such user"), calls)
        calls.clear()
        presenter(CalnovoErrorType.NetworkError()).forgotPasswordProcess("ann@test.io")
        // A NetworkError goes to onNetworkError instead of onAuthenticationFailed.
        assertEquals(listOf("loading", "hide", "network"), calls)
    }
}
