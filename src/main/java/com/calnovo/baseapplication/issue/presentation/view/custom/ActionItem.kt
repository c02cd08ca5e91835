/*
 * Models one bulk action that a menu can show: deleting.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

sealed class ActionItem {
    object DeleteAction : ActionItem()
}
