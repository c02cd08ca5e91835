package com.calnovo.sdk.presentation.reader.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.view.fragment.newInstanceOfImageFragment

/**
 * The FragmentManager must not be null; a null one throws at construction.
 */
internal class GalleryFragmentStatePagerAdapter(fm: FragmentManager?, private val galleryImageList: List<GalleryImage>) : FragmentStatePagerAdapter(fm!!) {
    override fun getCount(): Int = galleryImageList.size

    override fun getItem(position: Int): Fragment = newInstanceOfImageFragment(galleryImageList[position])

    /**
     * An object that is not a String maps to POSITION_NONE. A name that is not in the list maps
     * to POSITION_NONE as well.
     */
    override fun getItemPosition(obj: Any): Int {
        val imageName = obj as? String ?: return POSITION_NONE
        return galleryImageList.indices.firstOrNull { galleryImageList[it].imageName == imageName } ?: POSITION_NONE
    }
}
