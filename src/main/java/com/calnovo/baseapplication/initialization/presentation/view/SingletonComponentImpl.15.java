package com.calnovo.baseapplication.initialization.presentation.view;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.calnovo.baseapplication.di.ActivityBindingModule;
import com.calnovo.baseapplication.di.AndroidResourcesModule;
import com.calnovo.baseapplication.di.ApplicationModule;
import com.calnovo.baseapplication.di.GuestUserMigrationModule;
import com.calnovo.baseapplication.issue.di.IssueMapperModule;
import com.calnovo.sdk.di.BaseReaderModule;
import com.calnovo.sdk.di.ReaderModule;
import com.calnovo.sdk.di.ReaderStoryModule;
import app.config.ConfigurationModule;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import java.util.Map;
import versionapi.VersionApiModule;

import javax.inject.Provider;

/**
 * This is the root of the component tree. The builders below hand this instance to retained,
 * activity, fragment, view, view model and service components, so all of them share the modules
 * held in these fields.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * This field is passed to each nested builder and component, so every child reaches the same
   * singleton instance.
   */
  private final SingletonComponentImpl singletonC = this;

  private final ConfigurationModule configurationModule;

  private final AndroidResourcesModule androidResourcesModule;

  private final ApplicationContextModule applicationContextModule;

  private final ApplicationModule applicationModule;

  private final ReaderModule readerModule;

  private final GuestUserMigrationModule guestUserMigrationModule;

  private final VersionApiModule versionAPIModule;

  /**
   * This component is the child of a fragment component and holds every ancestor on the way up to
   * the singleton.
   */
  private static final class ViewWithFragmentComponentImpl extends ViewComponent {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;

    /**
     * Held the same way as singletonC on the outer class, so nested code can refer to the
     * enclosing component by a field.
     */
    private final ViewWithFragmentComponentImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentComponentImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * A new ServiceComponentImpl is made for each build call. Its only parent is the singleton
   * component.
   */
  private static final class ServiceComponentBuilder implements ServiceInjectorBase.ServiceComponentBuilder {
    private final SingletonComponentImpl singletonC;

    private Service service;

    private ServiceComponentBuilder(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceInjectorBase build() {
      // build throws if service was never set. The setter already rejects null, so this catches
      // only a missing call, not a null argument.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonC, service);
    }
  }

  private static final class ViewModelComponentImpl extends HiltViewModelModule {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ViewModelComponentImpl viewModelCImpl = this;

    private ViewModelComponentImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The map is always empty and immutable. A lookup by any view model key finds no provider,
      // and callers cannot add entries through this map.
      return ImmutableMap.of();
    }
  }

  private static final class ViewModelComponentBuilderImpl implements HiltViewModelModule.SavedStateComponentBuilder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilderImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public HiltViewModelModule build() {
      // build fails unless savedStateHandle was set first. A handle must be given for every view
      // model component built here.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  private static final class FragmentComponentBuilderImpl implements ViewComponent.ViewBuilder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;

    private View view;

    private FragmentComponentBuilderImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public FragmentComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      // A view is required before build. The new component also keeps the fragment, activity and
      // retained components this builder was made from, so it is tied to that one fragment.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  private static final class ActivityComponentBuilder implements ActivityInjectorBase.ActivityComponentBuilder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityInjectorBase build() {
      // The activity must be set before build. The setter throws on null, so a null activity never
      // reaches this point.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each activity component gets fresh ActivityBindingModule, BaseReaderModule and
      // IssueMapperModule instances, so nothing held by those modules is shared between two
      // activities.
      return new ActivityComponentImpl(singletonC, activityRetainedCImpl, new ActivityBindingModule(), new BaseReaderModule(), new IssueMapperModule(), activity);
    }
  }

  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBase.ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonC;

    private ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      // Each call gives a new retained component. The only thing passed down is the singleton
      // component, so every retained component reads the same application-wide graph.
      return new ActivityRetainedComponentImpl(singletonC);
    }
  }

  private static final class FragmentComponentBuilder implements FragmentInjectorBase.FragmentComponentBuilder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentInjectorBase build() {
      // The fragment must be set before build. The component is built under the activity component
      // this builder holds.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A new ReaderStoryModule is made per fragment component. Fragments under the same activity
      // still share activityCImpl and activityRetainedCImpl.
      return new FragmentComponentImpl(singletonC, activityRetainedCImpl, activityCImpl, new ReaderStoryModule(), fragment);
    }
  }

  private static final class ViewComponentBuilderImpl implements AuthViewInjector.ViewComponentBuilder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private View view;

    private ViewComponentBuilderImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AuthViewInjector build() {
      // As with the fragment view builder, the view must be set before build. This component is
      // tied to an activity rather than to a fragment.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  public static final class Builder {
    private AndroidResourcesModule androidResourcesModule;

    private ApplicationContextModule applicationContextModule;

    private ApplicationModule applicationModule;

    private ConfigurationModule configurationModule;

    private GuestUserMigrationModule guestUserMigrationModule;

    private ReaderModule readerModule;

    private VersionApiModule versionAPIModule;

    /**
     * The constructor is private, so instances can only be created from inside
     * SingletonComponentImpl.
     */
    private Builder() {
    }

    // The module is not kept; the argument is only checked for null.
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder androidResourcesModule(AndroidResourcesModule androidResourcesModule) {
      // Each setter rejects null at once and replaces any module set before. Calling a setter
      // twice keeps the last value.
      this.androidResourcesModule = Preconditions.checkNotNull(androidResourcesModule);
      return this;
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder configurationModule(ConfigurationModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    public Builder guestUserMigrationModule(GuestUserMigrationModule guestUserMigrationModule) {
      this.guestUserMigrationModule = Preconditions.checkNotNull(guestUserMigrationModule);
      return this;
    }

    public Builder readerModule(ReaderModule readerModule) {
      this.readerModule = Preconditions.checkNotNull(readerModule);
      return this;
    }

    public Builder versionAPIModule(VersionApiModule versionAPIModule) {
      this.versionAPIModule = Preconditions.checkNotNull(versionAPIModule);
      return this;
    }

    /**
     * Every module except ApplicationContextModule is optional: a module left unset is created
     * here with its no-argument constructor, so callers only need to supply the ones that must
     * carry state. ApplicationContextModule has no default and build throws if it was never set.
     */
    public SingletonComponentBase build() {
      if (androidResourcesModule == null) {
        this.androidResourcesModule = new AndroidResourcesModule();
      }
      // This check sits between the defaults because the steps follow the field order. Moving it
      // does not change the result, since each step touches only its own field.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (configurationModule == null) {
        this.configurationModule = new ConfigurationModule();
      }
      if (guestUserMigrationModule == null) {
        this.guestUserMigrationModule = new GuestUserMigrationModule();
      }
      if (readerModule == null) {
        this.readerModule = new ReaderModule();
      }
      if (versionAPIModule == null) {
        this.versionAPIModule = new VersionApiModule();
      }
      return new SingletonComponentImpl(androidResourcesModule, applicationContextModule, applicationModule, configurationModule, guestUserMigrationModule, readerModule, versionAPIModule);
    }
  }
}
