/*
 * Before ViewPager takes a horizontal drag it asks canScroll. For a zoomable image this defers to
 * the image, so the page turns only when the image cannot pan by dx.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import it.sephiroth.android.library.imagezoom.ImageViewTouch

/**
 * The gallery's pager: a zoomed image pans under the finger, and the page changes only once the
 * image can't scroll further that way.
 */
class GalleryViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean =
        if (v is ImageViewTouch) v.canScroll(dx) else super.canScroll(v, checkV, dx, x, y)
}
