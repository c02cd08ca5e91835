/*
 * Activity that lists third-party library licenses. onCreate inflates the view binding, sets up
 * the toolbar, then asks the injected presenter for licenses. The presenter answers through the
 * ThirdPartyLicenseView callback, which builds a RecyclerView adapter over the received list.
 * getCallingIntent gives the explicit intent for opening this screen.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings2.LibraryLicense
import app.ui.binding.ActivityThirdPartyLibrariesBinding
import com.audiencemedia.app2445.R
import com.calnovo.core.presentation.view.CalnovoToolbar
import adapter.ThirdPartyLicenseAdapter
import javax.inject.Inject

class ThirdPartyLibrariesActivity : InjectableThirdPartyLibrariesActivity(), ThirdPartyLicenseView {

    /**
     * Read in onCreate, so it must be injected before that point or the lateinit access throws.
     */
    @Inject
    lateinit override var presenter: ThirdPartyLibrariesPresenter

    private lateinit var thirdPartyLibraryActivity: ActivityThirdPartyLibrariesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before setToolbar, which finds the toolbar view in this
        // layout.
        thirdPartyLibraryActivity = ActivityThirdPartyLibrariesBinding.inflate(layoutInflater)
        setContentView(thirdPartyLibraryActivity.root)

        setToolbar()
        getThirdPartyLibrariesLicenses()
    }

    override fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<LibraryLicense>) {
        setupAdapter(thirdPartyLicenseItems)
    }

    fun trackScreen(vararg params: String) {
        // No screen tracking here.
    }

    private fun getThirdPartyLibrariesLicenses() {
        presenter.getThirdPartyLibrariesLicense()
    }

    /**
     * Each call installs a new adapter and layout manager, replacing any earlier list.
     */
    private fun setupAdapter(names: ArrayList<LibraryLicense>) {
        val thirdPartyLicenseAdapter = ThirdPartyLicenseAdapter(names)
        thirdPartyLibraryActivity.activityThirdPartyLibrariesRv.adapter = thirdPartyLicenseAdapter
        thirdPartyLibraryActivity.activityThirdPartyLibrariesRv.layoutManager =
                LinearLayoutManager(this)
    }

    private fun setToolbar() {
        val calnovoToolbar = findViewById<CalnovoToolbar>(R.id.toolbar)
        // Configures the toolbar through chained calls, with the up button enabled and the
        // libraries title shown.
        calnovoToolbar.setupWithActivity(this)
                .setHomeAsUpEnabled(true)
                .setTitleVisible(true)
                .setTitleText(getString(R.string.title_activity_third_party_libraries))
    }

    companion object {

        fun getCallingIntent(context: Context): Intent {
            return Intent(context, ThirdPartyLibrariesActivity::class.java)
        }
    }
}
