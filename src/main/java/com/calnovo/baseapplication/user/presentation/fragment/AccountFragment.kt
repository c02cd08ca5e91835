/*
 * Adds options-menu support to the injectable profile fragment, reports a profile screen event on
 * each resume when its presenter is a ProfilePresenter, and refreshes the injected presenter after
 * results come back.
 */
package com.calnovo.baseapplication.user.presentation.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.baseapplication.user.presentation.presenter.ProfilePresenter

class AccountFragment : InjectableProfileFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        (presenter as? ProfilePresenter)?.trackProfileScreenEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes whatever the request or result code, even on cancel, so returning from any
        // launched screen reloads the data.
        injectedPresenter.onRefresh()
    }
}
