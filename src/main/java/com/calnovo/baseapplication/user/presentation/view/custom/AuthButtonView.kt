/*
 * Abstract button view whose subclasses set buttonTextResId and then call customize. customize
 * inflates the binding, sets the button label and wires the click to whatever AuthButtonAction is
 * stored at tap time. Because binding throws until customize has run, changeBackgroundStyle must
 * only be called after it.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.AuthButtonBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.view.ViewTypeProvider

abstract class AuthButtonView(context: Context, protected val paramSourceScreen: String) :
    LinearLayout(context), ViewTypeProvider {

    private var _binding: AuthButtonBinding? = null
    /**
     * Non-null access to _binding; it throws a NullPointerException if used before customize
     * inflates the layout.
     */
    private val binding get() = _binding!!
    /**
     * Read only once, inside customize, so a subclass must assign it before calling customize;
     * later changes do not update the label.
     */
    protected var buttonTextResId: Int = R.string.sign_in_button
    protected var authButtonAction: AuthButtonAction? = null

    protected open fun customize(context: Context, authButtonAction: AuthButtonAction?) {
        this.authButtonAction = authButtonAction
        _binding = AuthButtonBinding.inflate(LayoutInflater.from(context), this, true)
        binding.viewAuthButtonB.setText(context.getString(buttonTextResId))
        binding.viewAuthButtonB.setOnClickListener {
            // Uses the action currently set on the view, not the one passed in here
            with(this@AuthButtonView.authButtonAction) {
                this?.trackEvent(paramSourceScreen)
                this?.onAuthLoginClicked()
            }
        }
    }

    fun changeBackgroundStyle(primary: Boolean) {
        if (primary) {
            binding.viewAuthButtonB.setButtonAsPrimary(context)
        } else {
            binding.viewAuthButtonB.setButtonAsSecondary(context)
        }
    }

}
