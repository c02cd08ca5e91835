/*
 * Declares the Hilt component that sits between the singleton and activity components and outlives
 * configuration changes. Its Builder needs no input. Hilt's managers get from it the builder for
 * each activity's component and the retained lifecycle object tied to its lifetime.
 */
package com.calnovo.baseapplication.initialization.presentation.view;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedComponentBase
        implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
    interface Builder
            extends ActivityRetainedComponentBuilder {
        @Override
        ActivityRetainedComponent build();
    }


    /**
     * Hilt's ActivityComponentManager calls this through ActivityComponentBuilderEntryPoint each
     * time it creates an activity's component.
     */
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
}
