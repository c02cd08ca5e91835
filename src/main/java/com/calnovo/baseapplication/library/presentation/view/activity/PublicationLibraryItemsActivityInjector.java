/*
 * Lets a component inject the members of a PublicationLibraryItemsActivity instance.
 */
package com.calnovo.baseapplication.library.presentation.view.activity;

public interface PublicationLibraryItemsActivityInjector {
  void injectPublicationLibraryItemsActivity(PublicationLibraryItemsActivity publicationLibraryItemsActivity);
}
