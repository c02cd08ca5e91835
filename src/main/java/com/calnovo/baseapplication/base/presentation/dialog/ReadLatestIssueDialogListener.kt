/*
 * Host-activity callbacks the dialog forwards errors to before dismissing itself.
 */
package com.calnovo.baseapplication.base.presentation.dialog

interface ReadLatestIssueDialogListener{
    fun onNetworkError()
    fun onUnexpectedError()
}
