/*
 * Provides TextToolsPresenter objects to the injection graph. get resolves the single view
 * provider and passes the view to the static newInstance, which wraps the constructor and can be
 * called directly when a view is already at hand.
 */
package com.calnovo.sdk.presentation.reader.view;

import javax.inject.Provider;

public final class TextToolsPresenter_Factory implements Provider<TextToolsPresenter> {
  private final Provider<TextToolsContract.View> viewProvider;

  public TextToolsPresenter_Factory(Provider<TextToolsContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TextToolsPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static TextToolsPresenter_Factory create(
      Provider<TextToolsContract.View> viewProvider) {
    return new TextToolsPresenter_Factory(viewProvider);
  }

  public static TextToolsPresenter newInstance(TextToolsContract.View view) {
    return new TextToolsPresenter(view);
  }
}
