/*
 * Declares the single call a component exposes to inject a DownloaderService.
 */
package com.calnovo.sdk.presentation.download.view.service;

public interface DownloaderService_GeneratedInjector {
  void injectDownloaderService(DownloaderService downloaderService);
}
