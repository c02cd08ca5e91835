/*
 * Callbacks for a retry-button click and a swipe-to-refresh gesture.
 */
package com.calnovo.baseapplication.base.presentation.view;

public interface RetryRefreshListener {

  void onClickRetryButton();

  void onSwipedToRefresh();
}
