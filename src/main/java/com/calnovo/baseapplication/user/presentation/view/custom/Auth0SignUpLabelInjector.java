/*
 * Lets Auth0SignUpLabelView hand itself to the view component for field injection.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Implemented by the view component that fills the fields of a Auth0SignUpLabel.
 */
public interface Auth0SignUpLabelInjector {

    void injectAuth0SignUpLabel(Auth0SignUpLabel label);
}
