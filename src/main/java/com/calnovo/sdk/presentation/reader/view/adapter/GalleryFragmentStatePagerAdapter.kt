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
     * The object is cast to String, so any other type throws. A name that is not in the list maps
     * to position 0, never to POSITION_NONE.
     */
    override fun getItemPosition(obj: Any): Int {
        val imageName = obj as String
        return galleryImageList.indices.firstOrNull { galleryImageList[it].imageName == imageName } ?: 0
    }
}
