@file:JvmName("StoryAdViewFragmentKt")

package com.calnovo.sdk.presentation.reader.view.fragment

import android.os.Bundle
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem

/**
 * Use this factory method to create a new instance of
 * this fragment using the provided parameters.
 */

fun newInstanceOfAdFragment(ad: StoryAdViewItem): StoryAdViewFragment {
    val fragmentStoryViewContent = StoryAdViewFragment()
    val args = Bundle()
    // The key must match the one read in StoryAdViewFragment.onActivityCreated.
    args.putParcelable(ARG_AD, ad)
    fragmentStoryViewContent.arguments = args
    return fragmentStoryViewContent
}

private const val ARG_AD = "ARG_AD"
