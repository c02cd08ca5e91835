/*
 * Declares the one call that fills an AycrStartReadingActivity's injected fields.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.presentation;

public interface AycrStartReadingInjector {
  void injectAycrStartReadingActivity(AycrStartReadingActivity aycrStartReadingActivity);
}
