/*
 * Builds one fragment per home tab for a view pager and keeps a map from each tab to its pager
 * position and fragment, so callers can look fragments up by tab or by position. getItem fills the
 * map as the pager asks for pages, refreshes the pager once every tab has a fragment, and then
 * tells the optional listener. After recreation, restore can rebuild the map from the fragment
 * manager's current fragments if getItem has not filled it yet.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.calnovo.baseapplication.base.presentation.fragment.BindingFragment
import com.calnovo.baseapplication.home.presentation.view.fragment.newInstanceOfStorefrontFragment
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTab
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import com.calnovo.baseapplication.library.presentation.view.fragment.newInstanceOfLibraryFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.newInstanceOfSearchFragment
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesFragment
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfilePreferencesFragment


import app.navigation2.HomeNavigator.HomeTab

class HomePagerAdapter(
        private var fragmentManager: FragmentManager,
        private val tabs: List<HomeTab>,
        var listener: FragmentReadyListener? = null
) :
    FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Filled only by getItem and restore; a tab created again overwrites its earlier entry, so the
     * size counts distinct tabs.
     */
    private val fragmentsReferenceMap = hashMapOf<HomeTab, Pair<Int, Fragment>>()

    override fun getCount(): Int {
        return tabs.size
    }

    fun getFragment(key: HomeTab): Fragment? {
        return fragmentsReferenceMap[key]?.second
    }

    override fun getItem(i: Int): Fragment {
        val tab = tabs[i]
        val fragment: BindingFragment<*> = when (tab) {
            is HomeTab.HomeTabHome -> newInstanceOfStorefrontFragment()
            is HomeTab.HomeTabExplore -> FeaturedArticlesFragment.newInstance(tab.isLatestNews)
            is HomeTab.HomeTabLibrary -> newInstanceOfLibraryFragment(
                listOf(
                    LibraryTab(id = LibraryTabId.ISSUES),
                    LibraryTab(id = LibraryTabId.BOOKMARKS),
                    LibraryTab(id = LibraryTabId.DOWNLOADED),
                    LibraryTab(id = LibraryTabId.ARCHIVED)
                )
            )
            is HomeTab.HomeTabSearch -> newInstanceOfSearchFragment()
            HomeTab.HomeTabAccount -> ProfilePreferencesFragment.newInstance(PreferencesScreen.MAIN)
        }

        fragmentsReferenceMap[tab] = Pair(i, fragment)

        // Once every tab has an entry, e.g. on the fourth of four tabs, the pager is told to
        // refresh; later calls repeat this because the size stays equal to count.
        if (fragmentsReferenceMap.size == count)
            notifyDataSetChanged()

        // Runs after the entry is stored, so a listener can already reach this fragment through
        // getFragment(tab).
        listener?.onFragmentReady(tab)

        return fragment
    }

    fun getFragment(i: Int): Fragment? {
        // When entries exist, the position must match one of them, because first throws when no
        // pair has it.
        return if (fragmentsReferenceMap.isNotEmpty()) {
            fragmentsReferenceMap.values
                .first { pair -> pair.first == i }
                .second
        } else {
            null
        }
    }

    fun getPosition(key: HomeTab): Int? {
        return fragmentsReferenceMap[key]?.first
    }

    fun isCompleted(): Boolean {
        return count == fragmentsReferenceMap.size
    }

    fun restore() {
        if (fragmentsReferenceMap.isEmpty()) {
            // Pairs each tab index with the fragment manager's fragment at the same index and
            // skips indexes the manager has no fragment for, so it relies on the manager listing
            // fragments in tab order.
            tabs.forEachIndexed { index, homeTab ->
                if (fragmentManager.fragments.size > index)
                fragmentsReferenceMap[homeTab] = Pair(index, fragmentManager.fragments[index])
            }
        }
    }
}
