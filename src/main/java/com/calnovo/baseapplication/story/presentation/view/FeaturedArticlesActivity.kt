/*
 * Hosts the featured articles screen. It inflates its layout and sets up a toolbar with an up
 * button and the explore title. It then places a featured articles fragment in the fragment
 * container. The explore tab from the calling intent is passed to that fragment, which opens on
 * that tab.
 */
package com.calnovo.baseapplication.story.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnovo.baseapplication.base.presentation.extension.replace
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesFragment
import com.calnovo.sdk.R
import app.ui.binding.FeaturedListBinding

class FeaturedArticlesActivity : FeaturedArticlesBaseActivity() {

    private lateinit var featuredListActivity: FeaturedListBinding

    private fun setupToolbar() {
        featuredListActivity.toolbarContainer.toolbar
            .setupWithActivity(this)
            .setHomeAsUpEnabled(true)
            .setTitleVisible(true)
            .setTitleText(getString(R.string.tab_title_explore))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featuredListActivity = FeaturedListBinding.inflate(layoutInflater)
        setContentView(featuredListActivity.root)
        setupToolbar()
        // Runs only on a first start. After recreation the fragment manager restores the existing
        // fragment, so adding another would stack a duplicate on top of it.
        if (savedInstanceState == null) {
            supportFragmentManager.replace(com.audiencemedia.app2445.R.id.fragment_container,
                FeaturedArticlesFragment.newInstance(isLatestNews = false, exploreTab = intent.getStringExtra(EXPLORE_TAB)))
        }
    }

    companion object {
        private const val EXPLORE_TAB = "EXPLORE_TAB"
        /**
         * The tab id is stored under the same key that onCreate reads back when it builds the
         * fragment.
         */
        fun getCallingIntent(context: Context, exploreTab: String): Intent {
            return Intent(context, FeaturedArticlesActivity::class.java).apply {
                putExtra(EXPLORE_TAB, exploreTab)
            }
        }
    }

}
