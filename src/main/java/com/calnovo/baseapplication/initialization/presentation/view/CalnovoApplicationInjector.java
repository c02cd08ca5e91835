/*
 * Declares the single injection method for a CalnovoApplication's dependencies.
 */
package com.calnovo.baseapplication.initialization.presentation.view;

public interface CalnovoApplicationInjector {
    void injectCalnovoApplication(CalnovoApplication calnovoApplication);
}
