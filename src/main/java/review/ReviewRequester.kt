package review

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import javax.inject.Inject

/**
 *  A class to handle the In App Review Flow for Google Play.
 */
class ReviewRequester @Inject constructor(private val activity: Activity) {
    /**
     * Created once per requester and bound to the injected activity.
     */
    private val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)

    /**
     * Requests to start the review flow.
     * @param onRequested the lambda to perform when the request is confirmed.
     * @param onFailed the lambda to perform when the request is denied.
     * @param onLaunched the lambda to perform when the review flow has completed.
     */
    fun requestReview(onRequested: (() -> Unit)?, onFailed: (() -> Unit)?, onLaunched: (() -> Unit)?) {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            requestCompleted(request, onRequested, onFailed, onLaunched)
        }
    }

    /**
     * Executed after the call to requestReview is completed.
     */
    private fun requestCompleted(
        request: Task<ReviewInfo>,
        onRequested: (() -> Unit)?,
        onFailed: (() -> Unit)?,
        onLaunched: (() -> Unit)?
    ) {
        //if successful request
        if (request.isSuccessful) {
            //flow can be launched
            onRequested?.invoke()
            // We can get the ReviewInfo object
            val reviewInfo: ReviewInfo = request.result
            // The flow is launched against the same activity the manager was created with.
            val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)

            // onLaunched runs whether the flow succeeded or failed, since the result is never
            // checked.
            flow.addOnCompleteListener { result -> reviewFlowCompleted(onLaunched, result) }
        } else {
            // Only a failed request reaches onFailed; a launch failure still ends in onLaunched.
            onFailed?.invoke()
        }
    }

    /**
     * Executed after the review flow has completed.
     */
    private fun reviewFlowCompleted(onLaunched: (() -> Unit)?, result: Task<Void>) {
        onLaunched?.invoke()
    }
}
