/*
 * Declares one call that injects a TocListActivity's dependencies.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

public interface TocListActivityInjector {
  void injectTocListActivity(TocListActivity instance);
}
