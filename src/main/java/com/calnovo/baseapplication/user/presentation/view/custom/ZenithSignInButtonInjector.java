/*
 * ZenithSignInButtonView casts its view component to this type and calls it once.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Implemented by the view component that fills the fields of a ZenithSignInButton.
 */
public interface ZenithSignInButtonInjector {

    void injectZenithSignInButton(ZenithSignInButton button);
}
