/*
 * Hilt_TocLayout casts its view component to this type to inject a TocLayout.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc;

public interface TocLayout_GeneratedInjector {
  void injectTocLayout(TocLayout tocLayout);
}
