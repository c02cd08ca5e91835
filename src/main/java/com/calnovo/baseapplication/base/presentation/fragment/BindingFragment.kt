/*
 * Base fragment that gets its ViewBinding from the subclass hook attachBinding and keeps it until
 * onDestroy. On attach it caches the host as a MainCoordinatorLayoutListener, and snackbars are
 * only built while that host is set. The error-view and snackbar helpers work through nullable
 * fields, so they do nothing when errorView or the host is absent. onDetach clears the host and
 * dismisses the snackbar; onDestroy drops the binding and forwards onDestroy to the presenter.
 */
package com.calnovo.baseapplication.base.presentation.fragment

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.MainCoordinatorLayoutListener
import com.audiencemedia.app2445.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.presentation.presenter.Presenter
import viewutils.buildSnackbar
import utils.ViewVisibility.hide
import utils.ViewVisibility.show

/**
 * This exists to handle the boilerplate code in Fragments. Here we are handling the View binding
 * and the basic presenter patterns. Note that the [binding] can be used safely after
 * the Views are created but before they are destroyed. This Fragment overrides
 * [onDestroy] to release any references that this fragment holds.
 */
abstract class BindingFragment<T : ViewBinding> : Fragment() {
    protected var unsafeBinding: T? = null
    /**
     * Throws NullPointerException whenever unsafeBinding is null, that is before onCreateView or
     * after onDestroy.
     */
    protected val binding: T
        get() = unsafeBinding!!

    protected abstract val presenter: Presenter?
    private var mainCoordinatorLayoutListener: MainCoordinatorLayoutListener? = null
    /**
     * Null unless a subclass supplies it; the error helpers fill, show and hide this view.
     */
    protected open var errorView: View? = null
    protected var snackbar: Snackbar? = null

    /**
     * Must add at least one binding to views, because getInflatedView takes element 0; an empty
     * list throws IndexOutOfBoundsException.
     */
    abstract fun attachBinding(views: MutableList<T>, inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean)

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Below M this deprecated overload forwards to onAttachToContext; from M upward the
        // Context overload does that.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    @TargetApi(23)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    protected open fun onAttachToContext(context: Context) {
        // A host that doesn't implement the interface leaves the listener null, which makes
        // showSnackbar a no-op.
        if (context is MainCoordinatorLayoutListener) {
            mainCoordinatorLayoutListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getInflatedView(inflater, container, false)

    /**
     * onCreateView always passes attachToRoot false, so the root is returned unattached for the
     * framework to add.
     */
    private fun getInflatedView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View =
        mutableListOf<T>().also { views -> attachBinding(views, inflater, container, attachToRoot) }[0].also { unsafeBinding = it }.root

    override fun onDestroy() {
        super.onDestroy()
        // From here on, binding and withBinding throw.
        unsafeBinding = null
        presenter?.onDestroy()
    }

    override fun onDetach() {
        // Cleared before dismissing, so showSnackbar builds nothing until the fragment is attached
        // again.
        mainCoordinatorLayoutListener = null
        clearSnackBar()
        super.onDetach()
    }

    // Pop up the Snackbar with custom messages
    @JvmOverloads
    protected fun showSnackbar(message: String, actionButtonText: String? = null, onClickListener: View.OnClickListener? = null, duration: Int = 2) {
        // Without a host nothing is built, and snackbar keeps whatever instance it held before.
        mainCoordinatorLayoutListener?.let {
            snackbar = buildSnackbar(
                textResId = message,
                duration = duration,
                actionButtonText = actionButtonText,
                viewClickListener = onClickListener
            )

            mainCoordinatorLayoutListener?.let {
                snackbar?.show()
            }
        }
    }

    protected fun clearSnackBar() {
        // Only a snackbar that is shown is dismissed.
        if (snackbar?.isShown == true) {
            snackbar?.dismiss()
        }
    }

    protected fun showNetworkErrorView(onClickListener: View.OnClickListener) {
        showErrorViewWith(R.string.generic_network_error_title, R.string.generic_network_error_message, R.drawable.empty_state_no_connection, onClickListener)
    }

    protected fun showUnexpectedErrorView(onClickListener: View.OnClickListener) {
        showErrorViewWith(R.string.generic_error_title, null, R.drawable.empty_state_error_generic, onClickListener)
    }

    /**
     * Each lookup is null-safe, so a child id missing from errorView is skipped.
     */
    private fun showErrorViewWith(errorTitle: Int, errorMessage: Int?, @DrawableRes errorImage: Int, onClickListener: View.OnClickListener) {
        errorView?.let { show(it) }
        errorView?.findViewById<Button>(R.id.empty_state_view_cta_b)?.setOnClickListener(onClickListener)
        errorView?.findViewById<ImageView>(R.id.empty_state_view_image_iv)?.setImageResource(errorImage)
        errorView?.findViewById<TextView>(R.id.empty_state_view_title_tv)?.setText(errorTitle)
        // For example, showUnexpectedErrorView passes null, so the message view is hidden;
        // showNetworkErrorView passes a message, so it is set and shown.
        if (errorMessage != null) {
            errorView?.findViewById<TextView>(R.id.empty_state_view_message_tv)?.let {
                it.setText(errorMessage)
                show(it)
            }
        } else {
            errorView?.findViewById<TextView>(R.id.empty_state_view_message_tv)?.let { hide(it) }
        }
    }

    fun hideErrorView() {
        errorView?.let { hide(it) }
    }

    /**
     * Runs block with the binding as receiver and returns the binding; a null block just returns
     * it.
     */
    fun withBinding(block: (T.() -> Unit)?): T = binding.apply { block?.invoke(this) }
}
