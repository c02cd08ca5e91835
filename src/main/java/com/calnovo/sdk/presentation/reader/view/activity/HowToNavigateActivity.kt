/*
 * Shows a themed list of help entries about navigating the reader. onCreate inflates the layout,
 * looks up the toolbar and then asks the presenter to check the current theme. The four
 * setup...Theme overrides are the HowToNavigateContract.View callbacks, and each applies one
 * palette in the same order: toolbar colors and action bar, list background, then a new adapter
 * with its items. Item texts and icons come from the presenter's option list, and the icons are
 * tinted per theme. The screen view is reported to AnalyticsManager on each creation.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.AnalyticsManager
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkActivityHowToNavigateBinding
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.reader.model.HowToNavigateItem
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract
import com.calnovo.sdk.presentation.reader.view.adapter.HowToNavigateAdapter
import com.calnovo.sdk.presentation.utils.TintUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HowToNavigateActivity : Hilt_HowToNavigateActivity(), HowToNavigateContract.View {

    /**
     * Hilt injects this during super.onCreate, so it can be used anywhere after that call.
     */
    @Inject
    lateinit var presenter: HowToNavigateContract.ViewActions

    private lateinit var howToNavigateActivity: ZsdkActivityHowToNavigateBinding
    /**
     * Found by id in setupViewComponents rather than taken from the binding; every toolbar method
     * needs it to be assigned first.
     */
    private lateinit var howToNavigateToolbar: Toolbar

    /**
     * A new TintUtils is created for each icon; color is the color resource id passed through from
     * setupItems.
     */
    private fun getTintedIcon(drawableResId: Int, color: Int): Drawable? {
        val tintUtils = TintUtils()
        return tintUtils.tintIcon(this, drawableResId, color)
    }

    private fun setupAdapter(adapter: HowToNavigateAdapter) {
        howToNavigateActivity.activityHowToNavigateItemsRv.adapter = adapter
        howToNavigateActivity.activityHowToNavigateItemsRv.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Groups one theme's three color resource ids. The icon tint is used right away to build the
     * items, while the subheading and divider ids go to the adapter.
     */
    private fun setupAdapterPalette(subheadingColorId: Int,
                                    dividerColorId: Int,
                                    drawableColorId: Int
    ): HowToNavigateAdapter {
        return HowToNavigateAdapter(
                setupItems(drawableColorId),
                subheadingColorId,
                dividerColorId
        )
    }

    private fun setupItems(drawableColorId: Int): List<HowToNavigateItem> {
        // Each option is read by position: first is the title string id, second the description
        // string id, third the icon drawable id. An empty option list gives an empty adapter.
        return presenter.getHowToNavigateOptions().map {
                HowToNavigateItem(
                        iconResource = getTintedIcon(it.third, drawableColorId),
                        title = getString(it.first),
                        description = getString(it.second)
                )
        }
    }

    private fun setupItemsForDarkTheme() {
        setupAdapter(
                setupAdapterPalette(
                        R.color.zsdk_how_to_navigate_item_title_dark_theme,
                        R.color.zsdk_how_to_navigate_item_divider_dark_theme,
                        R.color.zsdk_how_to_navigate_item_icon_tint_color
                )
        )
    }

    /**
     * Grey and sepia each use their own icon tint, while dark and light share the same one.
     */
    private fun setupItemsForGreyTheme() {
        setupAdapter(
                setupAdapterPalette(
                        R.color.zsdk_how_to_navigate_item_title_grey_theme,
                        R.color.zsdk_how_to_navigate_item_divider_grey_theme,
                        R.color.zsdk_how_to_navigate_item_icon_tint_color_grey
                )
        )
    }

    private fun setupItemsForLightTheme() {
        setupAdapter(
                setupAdapterPalette(
                        R.color.zsdk_how_to_navigate_item_title_light_theme,
                        R.color.zsdk_how_to_navigate_item_divider_light_theme,
                        R.color.zsdk_how_to_navigate_item_icon_tint_color
                )
        )
    }

    private fun setupItemsForSepiaTheme() {
        setupAdapter(
                setupAdapterPalette(
                        R.color.zsdk_how_to_navigate_item_title_sepia_theme,
                        R.color.zsdk_how_to_navigate_item_divider_sepia_theme,
                        R.color.zsdk_how_to_navigate_item_icon_tint_color_sepia
                )
        )
    }

    private fun setupRecyclerViewForDarkTheme() {
        howToNavigateActivity.activityHowToNavigateItemsRv.
        setBackgroundColor(ContextCompat.getColor(this,
                R.color.zsdk_how_to_navigate_content_background))
    }

    private fun setupRecyclerViewForGreyTheme() {
        howToNavigateActivity.activityHowToNavigateItemsRv.
        setBackgroundColor(ContextCompat.getColor(this,
                R.color.zsdk_how_to_navigate_content_background_grey))
    }

    private fun setupRecyclerViewForLightTheme() {
        // The light theme uses a literal white rather than a color resource, unlike the other
        // three themes.
        howToNavigateActivity.activityHowToNavigateItemsRv.setBackgroundColor(Color.WHITE)
    }

    private fun setupRecyclerViewForSepiaTheme() {
        howToNavigateActivity.activityHowToNavigateItemsRv.
        setBackgroundColor(ContextCompat.getColor(this,
                R.color.zsdk_how_to_navigate_content_background_sepia))
    }

    private fun setupToolbar() {
        // Runs after setupToolbarPalette in every theme path, so the title set below uses the text
        // color already stored on the toolbar.
        setSupportActionBar(howToNavigateToolbar)
        supportActionBar?.apply {
            // The up arrow is shown only when UIUtilsSDK.isTablet returns false.
            setDisplayHomeAsUpEnabled(!UIUtilsSDK.isTablet(this@HowToNavigateActivity))
            title = getString(R.string.title_activity_howto)
        }
    }

    private fun setupToolbarForDarkTheme() {
        setupToolbarPalette(Color.WHITE, Color.BLACK)
        setupToolbar()
    }

    private fun setupToolbarForGreyTheme() {
        setupToolbarPalette(
                ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_grey),
                ContextCompat.getColor(this, R.color.zsdk_text_tools_background_grey_mode)
        )
        setupToolbar()
    }

    private fun setupToolbarForLightTheme() {
        setupToolbarPalette(
                ContextCompat.getColor(this, R.color.zsdk_how_to_navigate_title),
                Color.WHITE)
        setupToolbar()
    }

    private fun setupToolbarForSepiaTheme() {
        setupToolbarPalette(
                ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_sepia),
                ContextCompat.getColor(this, R.color.zsdk_text_tools_background_sepia_mode))
        setupToolbar()
    }

    private fun setupToolbarPalette(toolbarTitleColor: Int, toolbarBackgroundColor: Int) {
        howToNavigateToolbar.setTitleTextColor(toolbarTitleColor)
        howToNavigateToolbar.setBackgroundColor(toolbarBackgroundColor)
    }

    private fun setupViewComponents() {
        howToNavigateToolbar = findViewById(R.id.toolbar)
        // Called with ?. because the binding field is nullable, so the view is missing in some
        // layout variants; where it is present, a tap on it closes the screen.
        howToNavigateActivity.activityHowToNavigateContainerLl?.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        howToNavigateActivity = ZsdkActivityHowToNavigateBinding.inflate(layoutInflater)
        setContentView(howToNavigateActivity.root)
        setupViewComponents()

        // Comes after setupViewComponents because each setup...Theme callback uses the toolbar
        // field, which must already be assigned.
        presenter.checkCurrentThemeForDisplay()
        trackScreen()
    }

    /**
     * Each call builds a new adapter, so a repeated theme callback rebuilds the whole list from
     * the presenter's options.
     */
    override fun setupDarkTheme() {
        setupToolbarForDarkTheme()
        setupRecyclerViewForDarkTheme()
        setupItemsForDarkTheme()
    }

    override fun setupGreyTheme() {
        setupToolbarForGreyTheme()
        setupRecyclerViewForGreyTheme()
        setupItemsForGreyTheme()
    }

    override fun setupLightTheme() {
        setupToolbarForLightTheme()
        setupRecyclerViewForLightTheme()
        setupItemsForLightTheme()
    }

    override fun setupSepiaTheme() {
        setupToolbarForSepiaTheme()
        setupRecyclerViewForSepiaTheme()
        setupItemsForSepiaTheme()
    }

    fun trackScreen() {
        // Both names come from string resources, so the reported values follow the device locale.
        AnalyticsManager.trackScreen(getString(R.string.zsdk_an_more),
                getString(R.string.zsdk_an_howto))
    }
}
