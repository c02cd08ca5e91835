/*
 * GigyaAuthSignInLabel calls this once from its constructor, handing itself over as a
 * GigyaAuthLabelView.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Implemented by the view component that fills the fields of a GigyaAuthLabelView.
 */
public interface GigyaAuthSignInLabelInjector {

    void injectGigyaAuthSignInLabel(GigyaAuthLabelView label);
}
