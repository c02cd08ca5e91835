/*
 * Gates an in-app review request on the session's analytics flag, forwards the callbacks to the
 * review requester and clears cached session data after a request.
 */
package app.review

import javax.inject.Inject
import review.ReviewRequester
import user.UserSession

class ReviewPrompter @Inject constructor(
    private val reviewFlowManager: ReviewRequester,
    private val userManagerRepository: UserSession
) {

    /**
     * Reads the analytics-enabled flag fresh on each access.
     */
    private val isUserManagerReady: Boolean
        get() {
            return userManagerRepository.isAnalyticsEnabled
        }

    fun requestReview(
        onRequested: (() -> Unit)? = null,
        onUnavailable: (() -> Unit)? = null,
        onCompleted: (() -> Unit)? = null
    ) {
        // When the flag is off, only onUnavailable fires and cached data is kept.
        if (!isUserManagerReady) {
            onUnavailable?.invoke()
            return
        }
        reviewFlowManager.requestReview(onRequested, onUnavailable, onCompleted)
        // Runs as soon as requestReview returns, whether or not any callback has fired.
        userManagerRepository.clearCachedData()
    }

    fun resetReviewState() {
        userManagerRepository.endSession()
    }
}
