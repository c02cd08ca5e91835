/*
 * Declares the ViewModel-scoped component, which also serves as the entry point
 * HiltViewModelFactory uses to reach the map of ViewModel providers.
 */
package com.calnovo.baseapplication.initialization.presentation.view;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

public abstract class HiltViewModelModule implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  /**
   * Receives the SavedStateHandle of the ViewModel being created before build returns the
   * component whose map is read.
   */
  interface SavedStateComponentBuilder extends ViewModelComponentBuilder {
    @Override
    ViewModelComponent build();

    @Override
    ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);
  }

  /**
   * Values are providers, so a ViewModel is built only when its entry's get is called, not when
   * the map is fetched.
   */
  @Override
  public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();
}
