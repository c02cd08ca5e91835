/*
 * Pages through an issue's reader items and builds one fragment per position from the item's
 * runtime type. The constructor copies the incoming list into all, which sets count and order. It
 * also sorts StoryViewItem entries into stories and StoryAdViewItem entries into ads. Story
 * fragments receive their index within stories and the story total, not the pager position, so
 * covers and ads are not counted.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.presentation.reader.model.ArticleViewItem
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.model.PreviewArticleViewItem
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem
import com.calnovo.sdk.presentation.reader.view.fragment.newInstanceOfAdFragment
import com.calnovo.sdk.presentation.reader.view.fragment.newInstanceOfImageFragment as newInstanceOfCoverImageFragment
import com.calnovo.sdk.presentation.reader.view.fragment.newInstanceOfStoryViewFragment
import com.calnovo.sdk.presentation.reader.view.fragment.newInstanceOfThankYouForReadingFragment

internal class HtmlReaderFragmentPagerAdapter(
    fm: FragmentManager,
    stories: ArrayList<BaseStoryViewItem>,
    val meteredPaywallEntity: MeteredPaywallEntity? = null
) : FragmentStatePagerAdapter(fm) {

    /**
     * Copied, so later changes to the caller's list do not change the pager's count.
     */
    private val all = ArrayList(stories)
    private val stories = ArrayList<BaseStoryViewItem>()
    private val ads = ArrayList<BaseStoryViewItem>()

    init {
        all.forEach { it ->
            when (it) {
                is StoryViewItem -> this.stories.add(it)
                is StoryAdViewItem -> ads.add(it)
            }
        }
    }

    override fun getCount() = all.size

    override fun getItem(position: Int): Fragment {
        val storyViewItem = all[position]

        // The branches are tested in order, so an item matching several types gets the first.
        // Items absent from stories get -1 from indexOf. The thank-you page takes its publication
        // and issue ids from the first item in all.
        return when (storyViewItem) {
            is CoverImageViewItem -> newInstanceOfCoverImageFragment(storyViewItem)
            is StoryAdViewItem -> newInstanceOfAdFragment(storyViewItem)
            is StoryViewItem -> newInstanceOfStoryViewFragment(stories.indexOf(storyViewItem), stories.size, storyViewItem, meteredPaywallEntity = meteredPaywallEntity)
            is ArticleViewItem -> newInstanceOfStoryViewFragment(stories.indexOf(storyViewItem), stories.size, storyViewItem, meteredPaywallEntity = meteredPaywallEntity)
            is PreviewArticleViewItem -> newInstanceOfStoryViewFragment(stories.indexOf(storyViewItem), stories.size, storyViewItem, containsCallToAction = true, meteredPaywallEntity = meteredPaywallEntity)
            is ThankYouViewItem -> newInstanceOfThankYouForReadingFragment(all[0].publicationId, all[0].issueId)
            else -> newInstanceOfStoryViewFragment(stories.indexOf(storyViewItem), stories.size, storyViewItem)
        }
    }

    /**
     * Returns null for any position whose item is not a StoryViewItem. A position outside all
     * throws.
     */
    fun getStory(position: Int): StoryViewItem? = all[position] as? StoryViewItem
}
