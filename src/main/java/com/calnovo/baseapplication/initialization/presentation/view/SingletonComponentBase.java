/*
 * Declares the app-wide Hilt component, scoped with @Singleton. It injects the application and
 * implements the SDK manager entry point. It also hands Hilt's managers the builders for
 * activity-retained and service components, so the lower components in this package are reached
 * from this one object.
 */
package com.calnovo.baseapplication.initialization.presentation.view;

import com.calnovo.sdk.SdkManagerEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

import javax.inject.Singleton;

@Singleton
public abstract class SingletonComponentBase
        implements CalnovoApplicationInjector,
        SdkManagerEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent {
    @Override
    public abstract ActivityRetainedComponentBuilder
            retainedComponentBuilder();

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    /**
     * Hilt reads this set of Boolean flags to decide whether its fragment getContext() fix is
     * disabled.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    /**
     * ComponentApplication.onCreate calls this after casting its component to
     * CalnovoApplicationInjector.
     */
    @Override
    public abstract void injectCalnovoApplication(CalnovoApplication calnovoApplication);
}
