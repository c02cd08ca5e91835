/*
 * Sets the sharedPreferences field on a GalleryActivity that already exists. injectMembers
 * resolves the provider once per call and passes the result to the static injectSharedPreferences,
 * which assigns the field.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GalleryActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GalleryActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(GalleryActivity instance,
      SharedPreferences sharedPreferences) {
    // This is a direct assignment, so the field must be non-private and non-final. Calling it
    // again overwrites the earlier value.
    instance.sharedPreferences = sharedPreferences;
  }
}
