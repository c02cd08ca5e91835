/*
 * Declares the component's entry point that injects a ReaderWebView instance.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

public interface ReaderWebView_GeneratedInjector {
  void injectReaderWebView(ReaderWebView readerWebView);
}
