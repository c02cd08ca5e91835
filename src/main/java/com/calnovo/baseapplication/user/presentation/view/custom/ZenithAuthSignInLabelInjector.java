/*
 * ZenithAuthSignInLabel calls this once while constructed, handing itself over as a
 * ZenithAuthLabelView.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Implemented by the view component that fills the fields of a ZenithAuthLabelView.
 */
public interface ZenithAuthSignInLabelInjector {

    void injectZenithAuthSignInLabel(ZenithAuthLabelView label);
}
