package com.calnovo.baseapplication.base.presentation.activity

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.audiencemedia.app2445.R
import com.calnovo.core.presentation.presenter.Presenter
import utils.ViewVisibility

/**
 * Base activity that could automatically show an error view.
 */
abstract class ErrorViewActivity : BaseActivity2() {

    /** Private properties **/
    private var errorView: View? = null
    private var errorViewButton: Button? = null
    private var errorViewImage: ImageView? = null
    private var errorViewTitle: TextView? = null
    private var errorViewMessage: TextView? = null

    /** Public methods **/

    /**
     * Hides the error view.
     */
    protected fun hideErrorView() {
        if (errorView != null) {
            errorView!!.visibility = View.GONE
        }
    }

    /**
     * Returns the presenter associated to the activity.
     * It is destroyed together with the activity in [onDestroy].
     *
     * @return a intance of [Presenter].
     */
    protected abstract val presenter: Presenter?

    public override fun onDestroy() {
        super.onDestroy()
        // The presenter is torn down after the activity's own teardown, so subclasses must not
        // return a presenter already destroyed elsewhere.
        if (presenter != null) {
            presenter!!.onDestroy()
        }
    }

    /**
     * Displays a network error view.
     */
    protected fun showNetworkErrorView(
        emptyStateViewContainerCl: ConstraintLayout?,
        clickListener: View.OnClickListener
    ) {

        showErrorViewWith(
            R.string.generic_network_error_title,
            R.string.generic_network_error_message,
            null,
            R.drawable.empty_state_no_connection,
            emptyStateViewContainerCl,
            clickListener
        )
    }

    /**
     * Displays an unexpected error view.
     */
    protected fun showUnexpectedErrorView(
        emptyStateViewContainerCl: ConstraintLayout?,
        clickListener: View.OnClickListener
    ) {

        // The unexpected error view passes a null message, so any message view is hidden.
        showErrorViewWith(
            R.string.generic_error_title,
            null,
            null,
            R.drawable.empty_state_error_generic,
            emptyStateViewContainerCl,
            clickListener
        )
    }

    /** Protected methods **/

    /**
     * Uses the given parameters to set up the empty state view and shows it.
     *
     * @param title Title text resource id.
     * @param message Message text resource id. Use null if there is no message.
     * @param buttonText Button text resource id. Use null to keep the current button text.
     * @param image Image resource id.
     * @param clickListener [View.OnClickListener] instance for the button.
     */
    protected fun showErrorViewWith(
        @StringRes title: Int,
        @StringRes message: Int?,
        @StringRes buttonText: Int?,
        @DrawableRes image: Int,
        emptyStateViewContainerCl: ConstraintLayout?,
        clickListener: View.OnClickListener
    ) {

        if (emptyStateViewContainerCl != null) {
            // The child views are only looked up again while the container is attached to a parent.
            if (emptyStateViewContainerCl.parent != null) {
                errorView = emptyStateViewContainerCl
                errorViewButton = errorView!!.findViewById(R.id.empty_state_view_cta_b)
                errorViewImage = errorView!!.findViewById(R.id.empty_state_view_image_iv)
                errorViewTitle = errorView!!.findViewById(R.id.empty_state_view_title_tv)
                errorViewMessage = errorView!!.findViewById(R.id.empty_state_view_message_tv)
            }
            // The container is shown even when its children were not looked up again.
            ViewVisibility.show(emptyStateViewContainerCl)
        }

        // Without a title, image and button found, nothing is filled in and the container shows
        // whatever it already held.
        if (errorViewTitle != null &&
            errorViewImage != null &&
            errorViewButton != null
        ) {

            errorViewTitle!!.setText(title)

            // A null message, or a layout without a message view, hides the message instead of
            // leaving stale text.
            if (message != null && errorViewMessage != null) {
                errorViewMessage!!.setText(message)
                ViewVisibility.show(errorViewMessage!!)
            } else {
                if (errorViewMessage != null) {
                    errorViewMessage?.let { ViewVisibility.hide(errorViewMessage!!) }
                }
            }

            errorViewImage!!.setImageResource(image)

            // A null button text keeps the button's current label; the click listener is always
            // replaced.
            if (buttonText != null) {
                errorViewButton!!.setText(buttonText)
            }
            errorViewButton!!.setOnClickListener(clickListener)
        }
    }
}
