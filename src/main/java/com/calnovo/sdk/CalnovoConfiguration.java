package com.calnovo.sdk;

import android.app.Application;
import android.content.Context;

import com.calnovo.core.domain.exception.CalnovoErrorType;
import com.calnovo.sdk.domain.model.external.ArticleInformation;
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation;
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;

import app.analytics.Tracker;

import share.ShareHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Entity to provide information on how to build CalnovoSdk
 */
public final class CalnovoConfiguration {

    /**
     * Immutable snapshot of Builder settings; the constructor validates reader mode consistency.
     */
    private final boolean allowMobileDataDownloads;
    private final boolean enableThumbnailsNavigation;
    private final boolean isBookmarkEnable;
    private final boolean isNotificationsEnabled;
    private final boolean isTTSEnabled;
    private final AutoDeleteMode defaultAutoDeleteMode;
    private List<ReadMode> readerModesSupported;
    private final ReadMode defaultReaderMode;
    private final ShareHandler shareListener;
    private final ConversionBoxListener conversionBoxListener;
    private final PaywallConversionButtonListener paywallConversionButtonListener;
    private final MeteredPaywallBannerActionListener meteredPaywallBannerActionListener;
    private List<Tracker> analyticsTrackerList;

    private CalnovoConfiguration(Builder builder) {
        isBookmarkEnable = builder.isBookmarkEnabled;
        isTTSEnabled = builder.isTTSEnabled;
        isNotificationsEnabled = builder.isNotificationsEnabled;
        allowMobileDataDownloads = builder.allowMobileDataDownloads;
        enableThumbnailsNavigation = builder.enableThumbnailsNavigation;
        defaultReaderMode = builder.defaultReaderMode;
        // The builder's list is stored, not copied, so later changes through the same Builder
        // affect this configuration.
        readerModesSupported = builder.readerModeList;
        shareListener = builder.shareListener;
        conversionBoxListener = builder.conversionBoxListener;
        paywallConversionButtonListener = builder.paywallConversionButtonListener;
        meteredPaywallBannerActionListener = builder.meteredPaywallBannerActionListener;
        analyticsTrackerList = builder.analyticsTrackerList;
        defaultAutoDeleteMode = builder.defaultAutoDeleteMode;

        // An empty mode list is rejected, which happens when both enablePdfMode(false) and
        // enableTextMode(false) were called.
        if(readerModesSupported.size() == 0) {
            throw new CalnovoErrorType.ConfigurationError("At least one ReaderMode has to be enabled. " +
                    "Please call enablePdfMode(true) or enableTextMode(true) of CalnovoConfiguration.Builder instance");
        }

        // The default mode must be among the supported modes, for example defaulting to PDF after
        // enablePdfMode(false) fails here.
        if(defaultReaderMode == ReadMode.PDF && !isPdfModeEnabled()) {
            throw new CalnovoErrorType.ConfigurationError("The default ReaderMode set is not enabled.");
        }

        if(defaultReaderMode == ReadMode.TEXT && !isTextModeEnabled()) {
            throw new CalnovoErrorType.ConfigurationError("The default ReaderMode set is not enabled.");
        }
    }

    /**
     * Uses all Builder defaults: PDF default mode, both modes enabled, mobile downloads off, auto
     * delete NEVER.
     */
    public static CalnovoConfiguration createDefault(Application application) {
        return new Builder(application).build();
    }

    public boolean allowMobileDataDownloads() {
        return allowMobileDataDownloads;
    }

    public boolean enableThumbnailsNavigation() {
        return enableThumbnailsNavigation;
    }

    public List<Tracker> getAnalyticsTrackerList() {
        return analyticsTrackerList;
    }

    public ConversionBoxListener getConversionBoxListener() {
        return conversionBoxListener;
    }

    public AutoDeleteMode getDefaultAutoDeleteMode() {
        return defaultAutoDeleteMode;
    }

    public ReadMode getDefaultReaderMode() {
        return defaultReaderMode;
    }

    public MeteredPaywallBannerActionListener getMeteredPaywallBannerActionListener() {
        return meteredPaywallBannerActionListener;
    }

    public PaywallConversionButtonListener getPaywallConversionButtonListener() {
        return paywallConversionButtonListener;
    }

    public ShareHandler getShareListener() {
        return shareListener;
    }

    public boolean isBookmarkEnabled() {
        return isBookmarkEnable;
    }

    public boolean isNotificationsEnabled() {
        return isNotificationsEnabled;
    }

    /**
     * Derived from the supported mode list rather than stored as a flag.
     */
    public boolean isPdfModeEnabled() {
        return readerModesSupported.contains(ReadMode.PDF);
    }

    public boolean isTTSEnabled() {
        return isTTSEnabled;
    }

    public boolean isTextModeEnabled() {
        return readerModesSupported.contains(ReadMode.TEXT);
    }

    public static final class Builder {
        private final Context context;
        private boolean isBookmarkEnabled;
        private boolean isTTSEnabled;
        private boolean isNotificationsEnabled;
        private boolean allowMobileDataDownloads;
        private boolean enableThumbnailsNavigation;
        private ReadMode defaultReaderMode;
        private List<ReadMode> readerModeList;
        private ShareHandler shareListener;
        private ConversionBoxListener conversionBoxListener;
        private AutoDeleteMode defaultAutoDeleteMode;
        private PaywallConversionButtonListener paywallConversionButtonListener;
        private MeteredPaywallBannerActionListener meteredPaywallBannerActionListener;
        private List<Tracker> analyticsTrackerList;

        /**
         * Defaults: bookmarks, TTS, notifications and thumbnails on; mobile data downloads off;
         * listeners null.
         */
        public Builder (Application context) {
            this.context = context;
            //Initialize the configuration with the defaults values
            isBookmarkEnabled = true;
            isTTSEnabled = true;
            isNotificationsEnabled = true;
            isTTSEnabled = true;
            allowMobileDataDownloads = false;
            enableThumbnailsNavigation = true;
            defaultReaderMode = ReadMode.PDF;
            // A mutable ArrayList is needed because enablePdfMode and enableTextMode remove
            // entries from it.
            readerModeList = new ArrayList<>(Arrays.asList(
                    ReadMode.PDF, ReadMode.TEXT));
            shareListener = null;
            conversionBoxListener = null;
            defaultAutoDeleteMode = AutoDeleteMode.NEVER;
            paywallConversionButtonListener = null;
            meteredPaywallBannerActionListener = null;
            analyticsTrackerList = new ArrayList<>();
        }

        /**
         * Add a Tracker to this configuration
         * @param tracker the tracker to add
         * @return The CalnovoConfiguration.Builder instance for chaining calls
         */
        public Builder addTracker(Tracker tracker) {
            // Trackers accumulate in call order; adding the same tracker twice stores it twice.
            analyticsTrackerList.add(tracker);
            return this;
        }

        /**
         * By default downloads are not allowed over mobile data. Passing true allows issues to
         * be downloaded over mobile data.
         * @param enabled true to allow, false to disallow
         * @return The CalnovoConfiguration.Builder instance for chaining calls
         */
        public Builder allowMobileDataDownloads(boolean enabled) {
            this.allowMobileDataDownloads = enabled;
            return this;
        }

        /**
         * Throws ConfigurationError when no reader mode remains or the default mode is disabled.
         */
        public CalnovoConfiguration build() {
            return new CalnovoConfiguration(this);
        }

        /**
         * Enables/Disables the use of bookmarks. Enabled by default.
         * @param enabled true to enable false to disable
         * @return The CalnovoConfiguration.Builder instance for chaining calls
         */
        public Builder enableBookmark(boolean enabled) {
            this.isBookmarkEnabled = enabled;
            return this;
        }

        /**
         * Sets the listener notified when the conversion box is clicked.
         *
         * @param listener the listener, may be null
         * @return The CalnovoConfiguration.Builder instance for chaining calls
         */
        public Builder enableConversionBoxAction(ConversionBoxListener listener) {
            this.conversionBoxListener = listener;
            return this;
        }

        /**
         * Enables the metered paywall banner action
         * @param listener the listener, may be null
         * @return The CalnovoConfiguration.Builder instance for chaining calls
         */
        public Builder enableMeteredPaywallBannerAction(MeteredPaywallBannerActionListener listener) {
            this.meteredPaywallBannerActionListener = listener;
            return this;
        }

        /**
         * Enables/Disables Notifications. Enabled by default
         *
         * @param enabled true to enable false to disable
         * @return The CalnovoConfiguration.Builder instance for chaining calls
         */

        public Builder enableNotifications(boolean enabled) {
            this.isNotificationsEnabled = enabled;
            return this;
        }

        /**
         * Sets the listener notified when the paywall conversion button is clicked.
         * @param listener the listener, may be null
         * @return The CalnovoConfiguration.Builder instance for chaining calls
         */
        public Builder enablePaywallConversionButtonAction(PaywallConversionButtonListener listener) {
            this.paywallConversionButtonListener = listener;
            return this;
        }

        /**
         * If a PdfMode is available for the available issues
         * Enabled by default
         *
         * @param enabled true or false to enable or disable
         * @return The CalnovoConfiguration.Builder instance for chaining calls
         */
        public Builder enablePdfMode(boolean enabled) {
            // Passing true never re-adds PDF, so disabling it cannot be undone on the same
            // Builder.
            if(!enabled) {
               readerModeList.remove(ReadMode.PDF);
            }
            return this;
        }

        /**
         * Enables the use of a Share handler to allow sharing inside the reader
         * of CalnovoSDK.Please check {@link ShareHandler}
         *
         * @param listener the share handler
         * @return The CalnovoConfiguration.Builder instance for chaining calls
         */
        public Builder enableShareStoryLink(ShareHandler listener) {
            this.shareListener = listener;
            return this;
        }


        /**
         * Enables/Disables Text to speech . Enabled by default
         *
         * @param enabled true or false to enable or disable
         * @return The CalnovoConfiguration.Builder instance for chaining calls
         */
        public Builder enableTTS(boolean enabled) {
            this.isTTSEnabled = enabled;
            return this;
        }

        /**
         * If a TextMode is available for the available issues
         * Enabled by default
         *
         * @param enabled true or false to enable or disable
         * @return The CalnovoConfiguration.Builder instance for chaining calls
         */
        public Builder enableTextMode(boolean enabled) {
            // Passing true never re-adds TEXT, so a prior disable stays in effect for this
            // Builder.
            if(!enabled) {
                readerModeList.remove(ReadMode.TEXT);
            }
            return this;
        }

        /**
         * Enables the use of thumbnail navigation view inside the Reader
         * Enabled by default
         *
         * @param enabled true or false to enable/disable
         * @return The CalnovoConfiguration.Builder instance for chaining calls
         */
        public Builder enableThumbnailsNavigation(boolean enabled) {
            this.enableThumbnailsNavigation = enabled;
            return this;
        }

        public Context getContext() {
            return context;
        }

        /**
         * Set for the default AutoDeleteMode of downloaded issues
         * @param mode The default mode, by default is set to NEVER
         * @return The CalnovoConfiguration.Builder instance for chaining calls
         */
        public Builder setDefaultAutoDeleteMode(AutoDeleteMode mode) {
            this.defaultAutoDeleteMode = mode;
            return this;
        }
        /**
         * Set for the default ReadMode
         * @param mode The default mode, by default is set to PDF
         * @return The CalnovoConfiguration.Builder instance for chaining calls
         */
        public Builder setDefaultReaderMode(ReadMode mode) {
            // Not checked here; build() fails if this mode was disabled on the Builder.
            this.defaultReaderMode = mode;
            return this;
        }
    }

    /**
     * Interface that allows clients to define a custom action when a click occurs
     * in the conversion box.
     */
    public interface ConversionBoxListener {
        /**
         * Gets called when a click occurs in the conversion box.
         *
         * @param context The current reader context
         * @param articleInformation The current article details
         * @param isSliderOpen true if slider is open, else false
         */
        void onConversionBoxClicked(Context context, ArticleInformation articleInformation, Boolean isSliderOpen);
    }

    /**
     * Interface that allows clients to define a custom action when a metered paywall banner is
     * clicked.
     */
    public interface MeteredPaywallBannerActionListener {
        /**
         * Gets called when a metered paywall banner is tapped/clicked
         *
         * @param context The current reader context
         * @param articleIndex The index of the current article
         * @param filteredIssueIndex The index of the filtered issues
         */
        void onMeteredPaywallBannerClicked(Context context, int articleIndex, int filteredIssueIndex);
    }

    /**
     * Interface that allows clients to define a custom action when the paywall
     * conversion button is clicked.
     */
    public interface PaywallConversionButtonListener {
        /**
         * Gets called with the current reader context and the previewed article's details.
         */
        void onPaywallConversionButtonClicked(Context context, PreviewArticleInformation previewArticleInformation);
    }
}
