/*
 * GigyaSignUpLabelView calls this once from its constructor, handing itself over as a
 * GigyaAuthSignUpLabel.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Implemented by the view component that fills the fields of a GigyaAuthSignUpLabel.
 */
public interface GigyaAuthSignUpLabelInjector {

    void injectGigyaAuthSignUpLabel(GigyaAuthSignUpLabel label);
}
