package com.calnovo.baseapplication.issue.presentation.view.custom;

/**
 * Hilt injector entry point for {@link ForbiddenDownloadDialogFragment}
 */
public interface ForbiddenDownloadDialogComponent {

    /**
     * Sets the members of the given fragment that this component provides.
     */
    void injectForbiddenDownloadDialogFragment(ForbiddenDownloadDialogFragment forbiddenDownloadDialogFragment);
}
