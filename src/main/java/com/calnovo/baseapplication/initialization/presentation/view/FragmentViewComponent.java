/*
 * Declares the component for views that live inside a fragment, combining the Hilt
 * view-with-fragment component with the marker interface; besides its builder, which binds the
 * view and then builds, it adds no members.
 */
package com.calnovo.baseapplication.initialization.presentation.view;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentViewComponent implements ViewWithFragmentComponent, GeneratedComponent {
  interface ViewBuilder extends ViewWithFragmentComponentBuilder {
    @Override
    ViewWithFragmentComponent build();

    @Override
    ViewWithFragmentComponentBuilder view(View view);
  }
}
