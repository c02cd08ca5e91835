/*
 * Declares the call that Hilt_ArticlePlayerActivity.inject() makes on its component to fill an
 * ArticlePlayerActivity.
 */
package com.calnovo.sdk.tts.presentation.view.activity;

public interface ArticlePlayerActivity_GeneratedInjector {
  void injectArticlePlayerActivity(ArticlePlayerActivity articleActivity);
}
