/*
 * GigyaSignInButtonView casts its view component to this type and calls it once during
 * construction.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Implemented by the view component that fills the fields of a GigyaSignInButton.
 */
public interface GigyaSignInButtonInjector {

    void injectGigyaSignInButton(GigyaSignInButton button);
}
