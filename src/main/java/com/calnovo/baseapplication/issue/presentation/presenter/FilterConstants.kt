/*
 * Holds the id for "all" default filter options and a log tag taken from FilterIssuesPresenter's
 * class name.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

const val FILTER_DEFAULT_ID = "Default"
internal val TAG = FilterIssuesPresenter::class.simpleName
