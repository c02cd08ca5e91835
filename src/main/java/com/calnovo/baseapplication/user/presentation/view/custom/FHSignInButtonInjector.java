/*
 * FHSignInButtonView casts its view component to this type and calls the method once, from its
 * constructor.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Implemented by the view component that fills the fields of a FHSignInButton.
 */
public interface FHSignInButtonInjector {

    void injectFHSignInButton(FHSignInButton button);
}
