/*
 * Declares reader setup: a configuration builder, initialization, an analytics tracker, and a
 * thank-you callback that receives an issue view identifier.
 */
package app.reader

import app.analytics.Tracker
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoProPreferences

interface ReaderController {
    fun getReaderConfiguration(): CalnovoConfiguration.Builder
    fun initializeReader()
    fun addAnalyticTracker(mixpanelTracker: Tracker)
    fun setThankYouCallbackAction(callback: (CalnovoProPreferences.IssueViewIdentifier) -> Unit)
}
