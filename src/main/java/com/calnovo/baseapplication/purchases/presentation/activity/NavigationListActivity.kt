/*
 * Hosts a ProfilePreferencesFragment for the preferences screen named in the EXTRA_PREFS_SCREEN
 * extra, under a toolbar titled from EXTRA_TITLE. Results that reach this activity are passed to
 * every attached fragment, and an OK result also becomes this activity's own result.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.content.Intent
import android.os.Bundle
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfilePreferencesFragment
import com.calnovo.core.presentation.view.CalnovoToolbar

class NavigationListActivity : NavigationListHiltActivity() {

    private val navigationListScreen by lazy {
        // valueOf throws IllegalArgumentException when the extra is missing, because no enum
        // constant has an empty name, and also when the name matches no constant.
        PreferencesScreen.valueOf(intent.extras?.getString("EXTRA_PREFS_SCREEN") ?: "")
    }

    private val screenTitle by lazy {
        intent.extras?.getString("EXTRA_TITLE") ?: ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each attached fragment gets the call and can handle results for requests that went
        // through this activity.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
        // Only OK is passed on. Any other code leaves the result as it was, which by default is
        // RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            setResult(resultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_list)

        val toolbar = findViewById<CalnovoToolbar>(R.id.toolbar)
        toolbar.apply {
            setupWithActivity(this@NavigationListActivity)
            setTitleText(screenTitle)
            setHomeAsUpEnabled(true)
        }

        // After recreation the fragment manager restores the existing fragment, so nothing is
        // added again. Otherwise a new fragment is committed, and finish runs only when both
        // branches give null.
        supportFragmentManager.findFragmentById(R.id.fragment_container)
            ?: navigationListScreen?.let { screen ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container,
                        ProfilePreferencesFragment.newInstance(screen))
                    .commit()
            } ?: finish()
    }
}
