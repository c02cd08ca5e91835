/*
 * ZenithSignUpLabelView calls this once while constructed, handing itself over as a
 * ZenithAuthSignUpLabel.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Implemented by the view component that fills the fields of a ZenithAuthSignUpLabel.
 */
public interface ZenithAuthSignUpLabelInjector {

    void injectZenithAuthSignUpLabel(ZenithAuthSignUpLabel label);
}
