/*
 * Component entry point that InjectableLibraryService.inject casts to, to inject a
 * LibrarySyncService.
 */
package com.calnovo.baseapplication.library.presentation.service;

public interface LibrarySyncServiceInjector {
  void injectLibrarySyncService(LibrarySyncService service);
}
