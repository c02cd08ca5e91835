/*
 * Fragment that shows one preferences screen as a settings list. The screen is chosen by an enum
 * name stored in its arguments. Once the view exists, the injected ScreenPresenter is told and
 * calls back through the ProfileView methods here. Those calls fill the recycler, toggle loading,
 * report errors and stop library sync.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.navigation5.NavigationItem
import app.navigation5.ProfileView
import app.navigation5.ScreenPresenter
import app.ui.adapters.SettingsAdapter
import app.ui.binding.NavigationListBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.settings.presentation.AppVersionFragment
import com.calnovo.baseapplication.user.presentation.fragment.AccountFragment
import ui.extensions.showSnackbar as createSnackbar
import ui.extensions.dismissProgress as hideLoadingDialog
import ui.extensions.showProgress as showLoadingDialog
import javax.inject.Inject

open class ProfilePreferencesFragment : InjectableFragment<NavigationListBinding>(), ProfileView {

    @Inject lateinit var injectedPresenter: ScreenPresenter

    override val presenter: ScreenPresenter get() = injectedPresenter

    companion object {
        fun newInstance(navigationListScreen: PreferencesScreen): ProfilePreferencesFragment {
            // MAIN and ABOUT get their own subclasses, and every other screen uses this class
            // directly; all of them receive the same argument.
            val fragment: ProfilePreferencesFragment = when (navigationListScreen) {
                PreferencesScreen.MAIN -> AccountFragment()
                PreferencesScreen.ABOUT -> AppVersionFragment()
                else -> ProfilePreferencesFragment()
            }
            val bundle = Bundle().apply {
                putString("EXTRA_PREFS_SCREEN", navigationListScreen.name)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflates the list layout and adds exactly one binding to the caller's list.
     */
    override fun attachBinding(list: MutableList<NavigationListBinding>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        list.add(NavigationListBinding.inflate(layoutInflater, container, attachToRoot))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeRecyclerview()
    }

    private fun initializeRecyclerview() {
        presenter.onViewCreated()
    }

    override fun setup(dataset: List<NavigationItem>) {
        binding.preferencesRecycler.adapter = SettingsAdapter(dataset)
    }

    /**
     * Falls back to MAIN when the key is absent, but arguments must be set, as newInstance does,
     * or the !! throws.
     */
    override fun getScreenType(): PreferencesScreen =
        arguments!!.getString("EXTRA_PREFS_SCREEN", PreferencesScreen.MAIN.name).toPreferencesScreen()

    override fun getSourceScreen(): String = getString(R.string.an_screen_profile)

    /**
     * The safe cast makes this do nothing when the fragment is detached or its activity is not an
     * AppCompatActivity.
     */
    override fun showLoading() {
        (activity as? AppCompatActivity)?.showLoadingDialog()
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.hideLoadingDialog()
    }

    override fun onNetworkError() {
        // Nothing is shown when there is no activity or the snackbar helper returns null.
        activity?.let { it.createSnackbar(getString(R.string.network_error))?.show() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refresh on RESULT_OK and on the result codes 1000 and 1001
        when (resultCode) {
            Activity.RESULT_OK, 1000, 1001 -> injectedPresenter.onRefresh()
            else -> {
            }
        }
    }

    override fun onUnexpectedError() {
        Toast.makeText(requireContext(), getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show()
    }

    override fun stopLibrarySync() {
        activity?.let {
            // The explicit intent names the service by its class string, so that class must keep
            // this exact name.
            it.stopService(Intent().setClassName(it, "com.calnovo.baseapplication.library.presentation.service.LibrarySyncService"))
        }
    }
}
