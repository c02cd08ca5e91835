/*
 * Declares a module-internal log tag set to IssueOptionAdapter's simple class name.
 */
package com.calnovo.baseapplication.issue.presentation.view.adapter

internal val TAG = IssueOptionAdapter::class.simpleName
