/*
 * Shows a full-screen, swipeable gallery of images passed in through the launching intent, with a
 * page counter and close controls. onCreate reads the extras, inflates the binding, builds the
 * pager, then applies a stored brightness. setData needs both the list from getExtras and the
 * binding from setViews, so that order must hold. onResume keeps the screen on and hides the
 * status bar.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import com.calnovo.sdk.R
import com.calnovo.sdk.common.extension.setScreenBrightness
import com.calnovo.sdk.databinding.ZsdkActivityGalleryBinding
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.view.adapter.GalleryFragmentStatePagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private lateinit var galleryActivity: ZsdkActivityGalleryBinding
    private lateinit var galleryImageList: ArrayList<GalleryImage>
    private var imageId: String? = null

    private fun getExtras() {
        if (intent.extras != null) {
            imageId = intent.getStringExtra("EXTRA_IMAGE_NAME")
            // The list extra is required: when extras exist but the list is missing, the !!
            // throws.
            galleryImageList = intent.getParcelableArrayListExtra("EXTRA_GALLERY_IMAGE_LIST")!!
        }
    }

    private fun setData() {
        val fragmentManager = supportFragmentManager
        val galleryFragmentStatePagerAdapter = GalleryFragmentStatePagerAdapter(fragmentManager,
                galleryImageList)

        galleryActivity.viewPager.adapter = galleryFragmentStatePagerAdapter
        galleryActivity.viewPager.addOnPageChangeListener(
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // position is zero-based, so selecting the third of five pages passes 3
                        // and 5 to the format string.
                        galleryActivity.tvNumPages.text = getString(R.string.photo_gallery_left,
                                position + 1,
                                galleryActivity.viewPager.adapter?.count)
                    }
                }
        )
        // Set the real counting when the first image appears
        galleryActivity.tvNumPages.text = getString(R.string.photo_gallery_left,
                1,
                galleryActivity.viewPager.adapter?.count)

        // The jump to the requested image comes after the counter is set. A change of current item
        // fires onPageSelected, which overwrites the counter with the right position.
        if (imageId != null && imageId!!.isNotEmpty()) {
            galleryActivity.viewPager.currentItem = galleryFragmentStatePagerAdapter.getItemPosition(imageId!!)
        }
    }

    private fun setViews() {
        galleryActivity = ZsdkActivityGalleryBinding.inflate(layoutInflater)
        setContentView(galleryActivity.root)
        galleryActivity.tvCloseText.setOnClickListener {
            finish()
        }
        galleryActivity.ivCloseButton.setOnClickListener {
            finish()
        }
    }

    private fun setupScreenBrightness() {
        // -1 marks that no brightness was saved, which leaves the window's default brightness in
        // place.
        val brightness = sharedPreferences.getInt("calnovo_reader_screen_brightness", -1)
        if (brightness != -1) {
            setScreenBrightness(brightness)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getExtras()
        setViews()
        setData()
        setupScreenBrightness()
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, so the screen stays on and the status bar stays hidden after
        // returning to this screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
