package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library;

/**
 * Implemented by the component that fills the fields of a ProgressButton.
 */
public interface ProgressButtonInjector {

    /**
     * Injects the dependencies of the progress button.
     *
     * @param progressButton progress button custom view.
     */
    void injectProgressButton(ProgressButton progressButton);
}
