/*
 * Read-only selection state keyed by issue id, shared by library views.
 */
package com.calnovo.baseapplication.library.presentation.model

interface SelectableItem {
    val issueId: Int
    val isSelected: Boolean
}
