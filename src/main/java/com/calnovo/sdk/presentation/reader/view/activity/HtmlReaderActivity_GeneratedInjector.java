/*
 * Declares the method that injects the members of an HtmlReaderActivity.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

public interface HtmlReaderActivity_GeneratedInjector {
  void injectHtmlReaderActivity(HtmlReaderActivity htmlReaderActivity);
}
