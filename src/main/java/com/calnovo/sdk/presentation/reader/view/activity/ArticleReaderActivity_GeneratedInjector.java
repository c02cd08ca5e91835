/*
 * Lets the activity component inject fields into an ArticleReaderActivity instance.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

public interface ArticleReaderActivity_GeneratedInjector {
  void injectArticleReaderActivity(ArticleReaderActivity articleReaderActivity);
}
