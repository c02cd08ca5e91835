/*
 * Builds a StoryViewFragment whose arguments bundle carries the story, its page position, the
 * total page count, a call-to-action flag and an optional metered paywall entity, each under one
 * of the private keys below. Omitted optional parameters are stored as false and null, so every
 * key is always present in the bundle.
 */
@file:JvmName("StoryViewFragmentKt")

package com.calnovo.sdk.presentation.reader.view.fragment

import android.os.Bundle
import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem

/**
 * Use this factory method to create a new instance of
 * this fragment using the provided parameters.
 */
fun newInstanceOfStoryViewFragment(
    position: Int,
    totalPage: Int,
    story: BaseStoryViewItem,
    containsCallToAction: Boolean = false,
    meteredPaywallEntity: MeteredPaywallEntity? = null
): StoryViewFragment {
    val fragmentStoryViewContent = StoryViewFragment()
    val args = Bundle()
    args.putParcelable(ARG_STORY, story)
    args.putInt(ARG_POSITION, position)
    args.putInt(ARG_TOTAL_PAGES, totalPage)
    args.putBoolean(ARG_CONTAINS_CTA, containsCallToAction)
    args.putParcelable(ARG_METERED_PAYWALL, meteredPaywallEntity)
    fragmentStoryViewContent.arguments = args
    return fragmentStoryViewContent
}

private const val ARG_STORY = "ARG_STORY"
private const val ARG_POSITION = "ARG_POSITION"
private const val ARG_TOTAL_PAGES = "ARG_TOTAL_PAGES"
private const val ARG_CONTAINS_CTA = "ARG_CONTAINS_CTA"
private const val ARG_METERED_PAYWALL = "ARG_METERED_PAYWALL"
