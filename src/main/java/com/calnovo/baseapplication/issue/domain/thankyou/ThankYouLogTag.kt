/*
 * Provides the module-internal log tag, the interactor's simple class name, for the
 * purchase-tracking error reports.
 */
package com.calnovo.baseapplication.issue.domain.thankyou

internal val TAG = ThankYouInteractor::class.java.simpleName
