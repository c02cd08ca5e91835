/*
 * Base class for authentication fragments that holds the hosting activity as an AuthenticationView
 * while attached. Both attach callbacks lead to onAttachToContext, which casts the host and throws
 * at once if it is the wrong type. onDetach clears the reference, so subclasses must treat it as
 * null outside the attached period.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build

import com.calnovo.baseapplication.base.presentation.fragment.BindingFragment
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView

import androidx.viewbinding.ViewBinding
abstract class BaseAuthenticationFragment<T : ViewBinding> : BindingFragment<T>() {

    protected var onAuthenticationFragmentInteraction: AuthenticationView? = null

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    override fun onAttachToContext(context: Context) {
        // The cast is to AuthenticationActivity; any other host turns into a ClassCastException
        // with a readable message.
        onAuthenticationFragmentInteraction = try {
            context as AuthenticationActivity
        } catch (e: ClassCastException) {
            throw ClassCastException("You must implement: ${AuthenticationView::class.java.simpleName}")
        }
    }

    override fun onDetach() {
        super.onDetach()
        onAuthenticationFragmentInteraction = null
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // deprecated in API 23
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    companion object {
        private val TAG = BaseAuthenticationFragment::class.java.simpleName
    }
}
