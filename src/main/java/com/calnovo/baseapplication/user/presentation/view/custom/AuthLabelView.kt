/*
 * Abstract full-width view that shows a title string followed by an action string. Subclasses
 * assign labelTitleResId and labelActionResId and then call customize. customize inflates the
 * binding, joins the two strings with one space and hands the action text, with a click handler,
 * to makeLink. On a tap that handler runs trackEvent and then onAuthActionLabelClicked on the
 * action passed to customize.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.AuthLabelBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.view.ViewTypeProvider
import extensions.makeLink

abstract class AuthLabelView(context: Context, protected val paramSourceScreen: String) :
    LinearLayout(context),
    ViewTypeProvider {

    private var _binding: AuthLabelBinding? = null
    /**
     * Throws until customize has inflated the layout, so createLink must run after inflation.
     */
    private val binding get() = _binding!!
    protected var labelTitleResId: Int = R.string.sign_up_title
    protected var labelActionResId: Int = R.string.sign_up_button
    private var authLabelAction: AuthLabelAction? = null

    protected open fun customize(context: Context, authLabelAction: AuthLabelAction?) {
        this.authLabelAction = authLabelAction
        _binding = AuthLabelBinding.inflate(LayoutInflater.from(context), this, true)
        // Assigned after inflation: full parent width, height wrapping the text.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        val title = context.getString(labelTitleResId)
        val action = context.getString(labelActionResId)
        // For example, a title "Have an account?" and an action "Sign in" give "Have an account?
        // Sign in".
        binding.authLabelTitle.text = "$title $action"

        createLink(authLabelAction)
    }

    // Makes the action part of the title text clickable
    private fun createLink(authLabelAction: AuthLabelAction?) {
        // Same resource as the one joined into the title, so this text matches the end of that
        // string.
        val action = context.getString(labelActionResId)
        binding.authLabelTitle.makeLink(action) {
            with(authLabelAction) {
                this?.trackEvent(paramSourceScreen)
                this?.onAuthActionLabelClicked()
            }
        }
    }
}
