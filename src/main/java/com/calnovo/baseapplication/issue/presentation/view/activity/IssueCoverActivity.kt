/*
 * Shows one issue cover image with the publication name as the toolbar title. Both values come
 * from intent extras read lazily on first use. onCreate inflates the binding, sets up the toolbar,
 * and then loads the image.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import com.audiencemedia.app2445.R
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.ui.binding.ActivityIssueCoverBinding
import ui.extensions.buildImageUrl
import ui.extensions.loadImage

class IssueCoverActivity : IssueCoverHiltBase() {

    /**
     * Read lazily on first access during setToolbar; !! throws if the extra or the extras bundle
     * is missing.
     */
    private val publicationName: String by lazy {
        intent?.extras?.getString("COVER_EXTRA_PUBLICATION_NAME")!!
    }

    private val issueCoverImage: String by lazy {
        intent?.extras?.getString("COVER_EXTRA_ISSUE_COVER_IMAGE")!!
    }

    private lateinit var issueCoverActivity: ActivityIssueCoverBinding
    private lateinit var toolbar: CalnovoToolbar

    private fun getViews() {
        issueCoverActivity = ActivityIssueCoverBinding.inflate(layoutInflater)
        setContentView(issueCoverActivity.root)
        // Must follow setContentView, because setToolbar looks the toolbar up with findViewById in
        // the inflated layout.
        setToolbar()
    }

    private fun setData() {
        with(issueCoverActivity) {
            // The image string is turned into its image Uri before loading.
            coverImageview.loadImage(buildImageUrl(issueCoverImage))
        }
    }

    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        // The chained calls enable the up button and show the publication name as the title.
        toolbar.setupWithActivity(this)
            .setHomeAsUpEnabled(true)
            .setTitleVisible(true)
            .setTitleText(publicationName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViews()
        // Runs after getViews, since it needs the binding that getViews creates.
        setData()
    }
}
