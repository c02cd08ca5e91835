/*
 * Declares both halves of the HTML reader's view–presenter pair. The screen implements View to
 * show errors, move between stories, toggle per-story features, report reading progress and emit
 * tracking events. Presenter receives UI events such as story selection, bookmarking, scrolling
 * and brightness changes, and drives downloads, navigation, completion and tracking. Both extend
 * shared reader contracts, so they carry more members than are listed here.
 */
package com.calnovo.sdk.presentation.reader.view;

import android.util.SparseArray;

import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.presentation.common.view.BaseReaderViewContract;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;

import java.sql.SQLException;

public interface HtmlReaderContract {
  interface View extends BaseReaderViewContract, BaseHtmlReaderContract.View {
    // actions

    void toggleBookmarkMenu(boolean isArticleBookmarked);

    void showUnexpectedError();

    void navigateToStory(int storyIndex, int articleIndex, boolean moveAllowed);

    void close();

    void toggleStoryDependantFeatures(int index, boolean expandingEnabled,
        boolean navigationEnabled, boolean adEnabled,
        boolean showPdfOptionIndistinctArticles);

    void setReadingProgress(float progress);

    void navigateToAd(int issueId, int storyId);

    void navigateToCoverImage(int issueId);

    void showRetryView();

    void animateBookmarkSet();

    void disableSwitchToPdfOption();

    void closeReader();

    void disableBottomBarButtons();

    void showSwitchToPdfOption();

    void hideAdvertBadge();

    void trackActionAdIsShown(IssueInformation issueInformation);

    void trackChangeArticle(int issue, int fromArticleId, int toArticleId);

    /**
     * isTargetAd is a boxed Boolean, so implementations can receive null as well as true or false.
     */
    void trackClickReaderHyperlink(IssueInformation issueInformation, int storyId, int articleId,
        String url, ReadMode readMode, Boolean isTargetAd);

    // getters

    int getCurrentStoryIndex();

    boolean isShowingError();
  }

  interface Presenter extends BaseHtmlReaderContract.Presenter {
    // UI triggers

    void onStorySelected(int position);

    void onBookmarkSelected();

    void onPageScrolled(int position);

    void setScreenBrightness(int brightness);

    void onPdfReaderModeClicked();

    // actions

    boolean setStoryCompleted(int totalPages, int currentPage, int storyId);

    void startDownloader();

    /**
     * Declares the checked SQLException, so every caller must catch it or rethrow it.
     */
    void navigateToStory(int articleId) throws SQLException;

    void onDownloadError(Exception exception);

    void navigateToHowTo(String htmlFile);

    /**
     * Returns a boolean as setStoryCompleted does, but also takes the article id and the ad id
     * along with the page counts and story id.
     */
    boolean setAdCompleted(int totalPages, int currentPage, int storyId, int articleId,
        int adId);

    void onAdLinkClicked();

    float getReadingProgress(int issueId);

    String getArticleNameByStoryId(int storyId);

    /**
     * Each presenter tracking method takes a SparseArray of strings keyed by int. The matching
     * view methods take typed arguments such as IssueInformation or int ids.
     */
    void trackClickHyperlink(SparseArray<String> sparseArray);

    void trackArticleBookmarkAdded(SparseArray<String> sparseArray);

    void trackArticleBookmarkRemoved(SparseArray<String> sparseArray);

    void trackActionAdIsShown(SparseArray<String> sparseArray);

    void trackChangeToPdfAction(SparseArray<String> sparseArray);

    void trackChangeArticle(SparseArray<String> sparseArray);
  }
}
