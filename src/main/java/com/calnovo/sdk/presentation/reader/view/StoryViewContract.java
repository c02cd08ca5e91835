/*
 * A story page's view answers device and position queries, renders the story, loading and paywall
 * states, and sends analytics. Its presenter loads the story and reacts to scrolling, theme
 * changes and a metered paywall result.
 */
package com.calnovo.sdk.presentation.reader.view;

import analytics2.DeviceType;
import analytics2.Orientation;
import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity;
import com.calnovo.sdk.presentation.reader.model.ArticleViewItem;
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme;

/**
 * Contract between a story page of the HTML reader and its presenter.
 */
public interface StoryViewContract {
  interface View {
    int getCurrentStoryIndex();

    int getScreenOrientation();

    boolean isTablet();

    DeviceType getReaderDeviceType();

    Orientation getReaderOrientation();

    void setViewsViewMode(int backgroundResId);

    void blockRotation();

    void allowRotation();

    void changeFontSize(ReaderFontSize newFontSize);

    void changeViewMode(ReaderTheme newViewMode, ReaderTheme oldViewMode);

    /**
     * The story arrives as a URL together with the theme and font size to apply on load.
     */
    void loadStory(String url, ReaderTheme viewMode, ReaderFontSize fontSize);

    void onScrollHtmlBody();

    void onWebViewClicked();

    void showConversionBox(ArticleViewItem storyViewItem);

    void showLoading();

    void hideLoading();

    /**
     * Gets the read and total counts of free articles alongside the paywall entity.
     */
    void showFreeArticlesAvailableHeader(MeteredPaywallEntity meteredPaywallEntity, int readArticles,
        int totalArticles);

    void hideFreeArticlesAvailableHeader();

    void showUnexpectedError();

    /**
     * isAdPage is a boxed Boolean, so it may be null.
     */
    void trackClickReaderHyperlink(BaseStoryViewItem story, int page, String url, ReadMode readingMode,
        Boolean isAdPage);

    void trackConversionBoxOpened(ArticleViewItem story);

    void trackConversionBoxClose(ArticleViewItem story);
  }

  interface ViewActions {
    void loadStory();

    void onMeteredPaywallLoaded(MeteredPaywallEntity meteredPaywallEntity, BaseStoryViewItem baseStoryViewItem);

    void onScroll();

    /**
     * Kept separate from onScroll so reaching the end can be handled on its own.
     */
    void onScrollEndReached();

    void onThemeChanged(ReaderTheme newTheme);
  }
}
