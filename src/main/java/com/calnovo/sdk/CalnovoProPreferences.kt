package com.calnovo.sdk

import androidx.annotation.StringRes
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import share.ShareHandler

/**
 * All available reader view options.
 */
interface CalnovoProPreferences {

    /**
     * CalnovoConfiguration.newsstandId    Setting to identify the newsstand.
     */
    var newsstandId: Int

    /**
     * Enable playing text to speech audio in the reader.
     */
    var isTTSEnabled: Boolean

    /**
     * Enable bookmarking pages in the reader.
     */
    var isBookmarkEnabled: Boolean

    /**
     * Enables the download button.
     */
    val isDownloadAllowed: Boolean

    /**
     * Enable showing notifications in the app.
     */
    var isNotificationsEnabled: Boolean

    /**
     * Whether to download the issues using mobile data or not.
     */
    var downloadUsingMobileData: Boolean

    /**
     * Default mode to enter entitled issue.
     */
    var defaultReaderMode: ReadMode

    /**
     * Option to show/hide thumbnail bar.
     */
    var showThumbnailsBar: Boolean

    /**
     * Default auto-delete mode for entitled issues.
     */
    var defaultAutoDeleteMode: AutoDeleteMode

    /**
     * Enable Reflowable text mode for articles in the reader.
     */
    var isTextModeEnabled: Boolean

    /**
     * Enable PDF mode (fixed layout) for issues in the reader.
     */
    var isPdfModeEnabled: Boolean

    /**
     * Listener for social sharing events.
     */
    val shareActionListener: ShareHandler

    /**
     * A listener for events requested to trigger from the Metered Paywall when
     * the paywall is presented, dismissed or signed in.
     */
    val meteredPaywallBannerActionListener: CalnovoConfiguration.MeteredPaywallBannerActionListener

    /**
     * Listener for triggering conversion
     */
    val conversionBoxActionListener: CalnovoConfiguration.ConversionBoxListener


    /**
     * Listener for handling conversion event
     */
    val paywallConversionButtonListener: CalnovoConfiguration.PaywallConversionButtonListener


    /**
     * String resource for the label of the button on the thank-you-for-reading page, set through
     * setThankYouForReadingButtonAction.
     */
    val thankYouForReadingButtonTextRes: Int
    /**
     * Called with the publication and issue being read when that button is pressed; null when no
     * action was given.
     */
    val thankYouForReadingButtonAction: ((IssueViewIdentifier) -> Unit)?
    fun setThankYouForReadingButtonAction(
        @StringRes buttonTextRes: Int,
        action: ((IssueViewIdentifier) -> Unit)? = null,
        @StringRes actionMessage: Int? = null)

    /**
     * Optional string resource for a message tied to the button action; null unless passed to
     * setThankYouForReadingButtonAction.
     */
    val thankYouForReadingActionMessage: Int?
    fun showThankYouPage(showThankYouPage: Boolean)
    /**
     * Reports the value last chosen through showThankYouPage.
     */
    fun hasThankYouPage(): Boolean

    /**
     * Data class to represent an issue view
     */
    data class IssueViewIdentifier(val publicationId: Int, val issueId: Int)
}
