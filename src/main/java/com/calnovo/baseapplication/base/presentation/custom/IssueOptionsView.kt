/*
 * Callbacks the presenter invokes to populate the issue options sheet.
 */
package com.calnovo.baseapplication.base.presentation.custom

interface IssueOptionsView {
    fun setHeader()
    fun setIssueSize()
    fun setListeners()
    fun setOptions()
}
