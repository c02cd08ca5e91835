/*
 * Lets a component inject the members of a SyncLibraryActivity instance.
 */
package com.calnovo.baseapplication.library.presentation.view.activity;

public interface SyncLibraryActivityInjector {
  void injectSyncLibraryActivity(SyncLibraryActivity syncLibraryActivity);
}
