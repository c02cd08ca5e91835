/*
 * FacebookAuthButtonView casts its view component to this type and calls it once, passing itself
 * as a FacebookAuthButton.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Implemented by the view component that fills the fields of a FacebookAuthButton.
 */
public interface FacebookAuthButtonInjector {

    void injectFacebookAuthButton(FacebookAuthButton button);
}
