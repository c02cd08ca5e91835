/*
 * Declares the component's entry point that injects a TextToolsDialogFragment instance.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

public interface TextToolsDialogFragment_GeneratedInjector {
  void injectTextToolsDialogFragment(TextToolsDialogFragment textToolsDialogFragment);
}
