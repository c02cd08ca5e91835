/*
 * Lets the activity component inject fields into a GalleryActivity instance.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

public interface GalleryActivity_GeneratedInjector {
  void injectGalleryActivity(GalleryActivity galleryActivity);
}
