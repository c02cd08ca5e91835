/*
 * Builds string-keyed parameter maps that describe an issue and sends them to AnalyticsManager as
 * reader opening, closing and search events. Each track method starts from
 * getIssueInformationRelatedTrackParamsWithReadingMode, which adds a reading-mode entry to the
 * publication and issue id map. It then adds its event-specific entries and posts the event. Every
 * key and event name is a string resource resolved through the given Context, so that Context must
 * be able to resolve them.
 */
package com.calnovo.sdk.presentation.analytics

import android.content.Context

import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

import analytics2.AnalyticsManager

class ReaderTrackerHelper {

    /**
     * Holds no state, so the helpers can be called in any order, and each one builds a fresh map
     * per call.
     */
    companion object {

        fun trackActionReaderOpening(context: Context, issueInformation: IssueInformation) {
            val params = getIssueInformationRelatedTrackParamsWithReadingMode(context, issueInformation)
            // The publication and issue ids written here overwrite the equal values the base map
            // already holds; the two names are added only for this event.
            params[context.getString(R.string.zsdk_an_param_publication_name)] = issueInformation.publicationName
            params[context.getString(R.string.zsdk_an_param_issue_id)] = issueInformation.issueId.toString()
            params[context.getString(R.string.zsdk_an_param_issue_name)] = issueInformation.issueName.toString()
            params[context.getString(R.string.zsdk_an_param_publication_id)] = issueInformation.publicationId.toString()
            AnalyticsManager.trackEvent(context.getString(R.string.zsdk_an_action_reader_opening), params)
        }

        fun trackActionReaderClosing(context: Context, issueInformation: IssueInformation, readMode: ReadMode) {
            val params = getIssueInformationRelatedTrackParamsWithReadingMode(context, issueInformation)
            // Overwrites the reading mode derived from lastReaderMode with the mode passed in. An
            // issue whose lastReaderMode was PDF but which is closed in another mode therefore
            // reports that other mode's toString().
            params[context.getString(R.string.zsdk_an_param_reading_mode)] = readMode.toString()
            params[context.getString(R.string.zsdk_an_param_publication_name)] = issueInformation.publicationName
            params[context.getString(R.string.zsdk_an_param_issue_id)] = issueInformation.issueId.toString()
            params[context.getString(R.string.zsdk_an_param_publication_id)] = issueInformation.publicationId.toString()
            // The Boolean is sent as "true" or "false".
            params[context.getString(R.string.zsdk_an_param_finished_reading)] = issueInformation.isFinishedReading.toString()
            AnalyticsManager.trackEvent(context.getString(R.string.zsdk_an_action_reader_closing), params)
        }

        fun trackActionReaderSearch(context: Context, issueInformation: IssueInformation, keyword: String, numResults: Int) {
            val params = getIssueInformationRelatedTrackParamsWithReadingMode(context, issueInformation)
            params[context.getString(R.string.zsdk_an_param_publication_name)] = issueInformation.publicationName
            params[context.getString(R.string.zsdk_an_param_issue_name)] = issueInformation.issueName
            params[context.getString(R.string.zsdk_an_param_search_keyword)] = keyword
            // The count is sent as a decimal string, so a search with no hits sends "0".
            params[context.getString(R.string.zsdk_an_params_search_numresults)] = numResults.toString()
            AnalyticsManager.trackEvent(context.getString(R.string.zsdk_an_action_reader_search), params)
        }

        /**
         * Returns the map from getIssueInformationRelatedTrackParams with a reading-mode entry
         * added. Because that map is a new HashMap on each call, callers can add entries without
         * affecting other events.
         */
        fun getIssueInformationRelatedTrackParamsWithReadingMode(context: Context, issueInformation: IssueInformation): MutableMap<String, String> {
            val parameters = getIssueInformationRelatedTrackParams(context, issueInformation)
            parameters[context.getString(R.string.zsdk_an_param_reading_mode)] = getReaderModeStringFrom(context, issueInformation)
            return parameters
        }

        /**
         * Reduces lastReaderMode to one of two resource strings. Null or PDF gives the PDF-mode
         * value, and any other ReadMode gives the text-mode value. For example, an issue with no
         * remembered mode is reported as PDF mode.
         */
        fun getReaderModeStringFrom(context: Context, issueInformation: IssueInformation): String {
            val calnovoReader = context.getString(R.string.zsdk_an_value_pdf_mode) // default mode
            val myReader = context.getString(R.string.zsdk_an_value_text_mode)
            val lastReaderMode = issueInformation.lastReaderMode
            return if (lastReaderMode != null && lastReaderMode != ReadMode.PDF) myReader else calnovoReader
        }

        /**
         * Only the publication and issue ids, both as decimal strings, in a new HashMap.
         */
        fun getIssueInformationRelatedTrackParams(context: Context, issueInformation: IssueInformation): MutableMap<String, String> {
            val params = hashMapOf<String, String>()
            params[context.getString(R.string.zsdk_an_param_publication_id)] = issueInformation.publicationId.toString()
            params[context.getString(R.string.zsdk_an_param_issue_id)] = issueInformation.issueId.toString()
            return params
        }

        /**
         * Like getIssueInformationRelatedTrackParams, but also carries the publication and issue
         * names, and has no reading-mode entry.
         */
        fun getIssueCompleteInformationRelatedTrackParams(context: Context, issueInformation: IssueInformation): MutableMap<String, String> {
            val params = hashMapOf<String, String>()
            params[context.getString(R.string.zsdk_an_param_publication_id)] = issueInformation.publicationId.toString()
            params[context.getString(R.string.zsdk_an_param_publication_name)] = issueInformation.publicationName
            params[context.getString(R.string.zsdk_an_param_issue_id)] = issueInformation.issueId.toString()
            params[context.getString(R.string.zsdk_an_param_issue_name)] = issueInformation.issueName
            return params
        }
    }
}
