/*
 * Declares the method that injects the members of a PreviewArticleReaderActivity.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

public interface PreviewArticleReaderActivity_GeneratedInjector {
  void injectPreviewArticleReaderActivity(PreviewArticleReaderActivity previewArticleReaderActivity);
}
