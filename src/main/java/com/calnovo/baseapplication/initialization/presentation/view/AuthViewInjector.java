/*
 * Declares the view-level dependency component that injects the sign-in buttons, sign-up labels,
 * progress button and reader views. It joins one injector interface per view type with the Hilt
 * view component and marker interfaces, so one component object can inject any of these views.
 * Each abstract method restates one injector method with its concrete view type. The reader web
 * view and table-of-contents layout injector methods come only through inheritance and are not
 * redeclared. Instances come from the nested builder, which binds the view before building.
 */
package com.calnovo.baseapplication.initialization.presentation.view;

import android.view.View;

import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButton;
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButtonInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInButton;
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInButtonInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignUpLabel;
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignUpLabelInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.FHSignInButton;
import com.calnovo.baseapplication.user.presentation.view.custom.FHSignInButtonInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.FHSignUpButton;
import com.calnovo.baseapplication.user.presentation.view.custom.FHSignUpButtonInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButtonInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthLabelView;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthSignInLabelInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthSignUpLabel;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthSignUpLabelInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInButton;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInButtonInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthLabelView;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthSignInLabelInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthSignUpLabel;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthSignUpLabelInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInButton;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInButtonInjector;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout_GeneratedInjector;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract, so it holds no injection logic of its own; a concrete subclass must supply every
 * method body, including those inherited from the two reader injector interfaces.
 */
public abstract class AuthViewInjector implements ProgressButtonInjector,
        Auth0SignInButtonInjector, Auth0SignUpLabelInjector, FHSignInButtonInjector,
        FHSignUpButtonInjector, FacebookAuthButtonInjector, GigyaAuthSignInLabelInjector,
        GigyaAuthSignUpLabelInjector, GigyaSignInButtonInjector, ZenithAuthSignInLabelInjector,
        ZenithAuthSignUpLabelInjector, ZenithSignInButtonInjector, ReaderWebView_GeneratedInjector,
        TocLayout_GeneratedInjector, ViewComponent, GeneratedComponent {
  @Override
  public abstract void injectAuth0SignInButton(Auth0SignInButton button);

  @Override
  public abstract void injectAuth0SignUpLabel(Auth0SignUpLabel label);

  @Override
  public abstract void injectFHSignInButton(FHSignInButton button);

  @Override
  public abstract void injectFHSignUpButton(FHSignUpButton button);

  @Override
  public abstract void injectFacebookAuthButton(FacebookAuthButton button);

  /**
   * The parameter type is the one the sign-in label injector interface declares; renaming or
   * swapping it here without changing the interface breaks the override.
   */
  @Override
  public abstract void injectGigyaAuthSignInLabel(GigyaAuthLabelView label);

  @Override
  public abstract void injectGigyaAuthSignUpLabel(GigyaAuthSignUpLabel label);

  @Override
  public abstract void injectGigyaSignInButton(GigyaSignInButton button);

  /**
   * Shared by the progress button injector interface, which sits in the profile sync package
   * rather than with the sign-in views.
   */
  @Override
  public abstract void injectProgressButton(ProgressButton button);

  @Override
  public abstract void injectZenithAuthSignInLabel(ZenithAuthLabelView label);

  @Override
  public abstract void injectZenithAuthSignUpLabel(ZenithAuthSignUpLabel label);

  @Override
  public abstract void injectZenithSignInButton(ZenithSignInButton button);

  /**
   * view binds the View this component serves and returns the builder for chaining, and build then
   * yields the component. Call view before build so the view is bound when the component is
   * created.
   */
  interface Builder extends ViewComponentBuilder {
    @Override
    ViewComponent build();

    @Override
    ViewComponentBuilder view(View view);
  }
}
