/*
 * Declares the method that injects the members of a ReaderWebViewActivity.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

public interface ReaderWebViewActivity_GeneratedInjector {
  void injectReaderWebViewActivity(ReaderWebViewActivity readerWebViewActivity);
}
