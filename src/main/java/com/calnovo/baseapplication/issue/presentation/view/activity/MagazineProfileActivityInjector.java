/*
 * Declares the call MagazineProfileHiltBase uses to inject a MagazineProfileActivity.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

public interface MagazineProfileActivityInjector {
  void injectMagazineProfileActivity(MagazineProfileActivity instance);
}
