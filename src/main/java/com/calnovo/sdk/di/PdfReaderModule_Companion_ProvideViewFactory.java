/*
 * Supplies the PDF reader's view contract by resolving an Activity and handing it to the companion
 * module's provideView. The factory keeps only the Activity provider, so every get() call builds
 * through the module afresh.
 */
package com.calnovo.sdk.di;

import android.app.Activity;

import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PdfReaderModule_Companion_ProvideViewFactory implements Provider {
  private final Provider<Activity> activityProvider;

  public PdfReaderModule_Companion_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PdfReaderContract.View get() {
    return provideView(activityProvider.get());
  }

  public static PdfReaderModule_Companion_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new PdfReaderModule_Companion_ProvideViewFactory(activityProvider);
  }

  public static PdfReaderContract.View provideView(Activity activity) {
    // Null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(PdfReaderModule.Companion.provideView(activity));
  }
}
