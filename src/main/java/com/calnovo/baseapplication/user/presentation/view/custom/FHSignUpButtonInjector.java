/*
 * FHSignUpButtonView casts its view component to this type and calls it once while the button is
 * constructed.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Implemented by the view component that fills the fields of a FHSignUpButton.
 */
public interface FHSignUpButtonInjector {

    void injectFHSignUpButton(FHSignUpButton button);
}
