package com.calnovo.baseapplication.base.presentation.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.calnovo.baseapplication.user.domain.AuthTextKey
import utils.ViewVisibility.hide
import utils.ViewVisibility.show

interface TextOverrideView {
    /**
     * Maps each text key to a view id; keys missing from the map are skipped.
     */
    val textViewRefs: Map<AuthTextKey, Int>

    fun overrideTexts(viewToOverride: View, textsToOverride: Map<AuthTextKey, Int>) {
        textsToOverride.entries.forEach { (key, value) ->
            // Views with given key will be null if it was excluded from the view
            val viewId = textViewRefs[key] ?: return@forEach
            // Views will be null if id exists but the view was removed from the layout
            val view = viewToOverride.findViewById<View>(viewId) ?: return@forEach
            // Value is a string resource id resolved against the view's context.
            val text = viewToOverride.context.getString(value)

            // An empty string hides the view, so a resource can remove a field by setting empty
            // text.
            if (text.isEmpty()) {
                hide(view)
            } else {
                show(view)
                // TextInputLayout comes first so its hint is set; other view types stay visible
                // with their text unchanged.
                when (view) {
                    is TextInputLayout -> { view.hint = text }
                    is TextView -> { view.text = text }
                    is Button -> { view.text = text }
                }
            }
        }
    }
}
