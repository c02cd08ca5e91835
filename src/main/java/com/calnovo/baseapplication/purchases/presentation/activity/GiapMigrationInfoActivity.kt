/*
 * Shows a static information screen: it inflates its layout through view binding, puts a toolbar
 * titled from payment_info_title with an up arrow on top, and reports one analytics screen view
 * each time the activity is created. setToolbar finds the toolbar inside the inflated layout, so
 * it has to run after setContentView.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.os.Bundle
import android.view.View
import app.ui.binding.ActivityGiapMigrationInfoBinding
import analytics2.AnalyticsManager
import com.audiencemedia.app2445.R
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.core.presentation.view.CalnovoToolbar

class GiapMigrationInfoActivity : GiapMigrationInfoHiltActivity() {
    private lateinit var toolbar: CalnovoToolbar
    private lateinit var giapMigrationInfoActivity: ActivityGiapMigrationInfoBinding
    private var rootView: View? = null

    private fun setToolbar() {
        // This lookup only finds the toolbar once setContentView has run; called earlier, it
        // returns null and the assignment to the non-null lateinit field throws.
        toolbar = findViewById(R.id.toolbar)
        toolbar.setupWithActivity(this)
            .setHomeAsUpEnabled(true)
            .setTitleVisible(true)
            .setTitleText(getString(R.string.payment_info_title))
    }

    // This screen has no presenter
    override val presenter: Presenter?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        
        // The content root is read before setContentView replaces what it holds, so the reference
        // points at the frame, not at the binding root.
        rootView = findViewById(android.R.id.content)

        giapMigrationInfoActivity = ActivityGiapMigrationInfoBinding.inflate(layoutInflater)
        val view = giapMigrationInfoActivity.root
        setContentView(view)

        
        setToolbar()
        trackScreen()
    }

    fun trackScreen(vararg params: String) {
        // The screen is reported under the section name an_more and the screen name
        // an_giap_migration_info, both read from string resources.
        AnalyticsManager.trackScreen(getString(R.string.an_more), getString(R.string.an_giap_migration_info))
    }
}
