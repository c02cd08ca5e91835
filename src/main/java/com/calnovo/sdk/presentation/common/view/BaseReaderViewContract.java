/*
 * Device, orientation and error calls that reader presenters make on both PDF and HTML screens.
 */
package com.calnovo.sdk.presentation.common.view;

import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed;

/**
 * What every reader screen (PDF and HTML) offers its presenter.
 */
public interface BaseReaderViewContract {
  boolean isTablet();

  int getScreenOrientation();

  /**
   * Shown when a download would need mobile data that is not permitted.
   */
  void showForbiddenDownloadError(MobileDataDownloadNotAllowed e);
}
