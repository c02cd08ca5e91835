/*
 * Lets Auth0SignInButtonView hand itself to the view component for field injection.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Implemented by the view component that fills the fields of a Auth0SignInButton.
 */
public interface Auth0SignInButtonInjector {

    void injectAuth0SignInButton(Auth0SignInButton button);
}
