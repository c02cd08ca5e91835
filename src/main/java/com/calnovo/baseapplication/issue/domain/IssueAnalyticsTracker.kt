/*
 * Reports issue-profile category clicks and issue screen views to the analytics tracker, each as a
 * SparseArray of values keyed by string resource ids, mixing app and SDK resources as keys and
 * event names.
 */
package com.calnovo.baseapplication.issue.domain

import android.util.SparseArray
import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import com.calnovo.sdk.R as SdkR
import javax.inject.Inject

class IssueAnalyticsTracker @Inject constructor(private val calnovoAnalyticsRepository: AnalyticsTracker) {

    fun trackEventClickCategoryIssueProfile(publicationId: String, issueId: String, categoryId: String) {
        // The initial capacity of 3 matches the three keys put below.
        val fieldsToTrack = SparseArray<String?>(3)
        fieldsToTrack.put(R.string.an_param_issue_id, issueId)
        fieldsToTrack.put(R.string.an_param_publication_id, publicationId)
        fieldsToTrack.put(SdkR.string.an_param_category_id, categoryId)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_category_issue_profile, fieldsToTrack)
    }

    fun trackScreen(publicationId: String, issueId: String) {
        val fieldsToTrack = SparseArray<String?>(2)
        fieldsToTrack.put(R.string.an_param_issue_id, issueId)
        fieldsToTrack.put(R.string.an_param_publication_id, publicationId)
        // The screen is reported under the shop section id and the SDK's more-screen id, carrying
        // only the issue and publication ids.
        calnovoAnalyticsRepository.trackScreen(R.string.an_shop, SdkR.string.an_more_screen, fieldsToTrack)
    }
}
