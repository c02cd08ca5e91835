/*
 * Supplies the library tab pages to a view pager, creating one LibraryItemFragment per
 * LibraryTabId and remembering each with its position, so callers can reach a page by key through
 * getFragment. getItem records each fragment as the pager asks for it. Once every key has an
 * entry, getItem calls notifyDataSetChanged. restore refills an empty map from the fragment
 * manager's current fragments and then always notifies.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryItemFragment
import com.calnovo.baseapplication.library.presentation.view.fragment.newInstanceOfLibraryItemFragment
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId

class LibraryFragmentPagerAdapter(
        private val fragmentManager: FragmentManager,
        private val tabs: Array<String>,
        private val fragmentKeys: List<LibraryTabId>
) : FragmentStatePagerAdapter(fragmentManager, 1) { // 1: only the current fragment is resumed

    /**
     * One entry per tab key; a repeated getItem for the same key replaces its entry rather than
     * adding one.
     */
    private val fragmentsReferenceMap = hashMapOf<LibraryTabId, Pair<Int, LibraryItemFragment>>()

    override fun getCount(): Int = fragmentKeys.size

    fun getFragment(key: LibraryTabId): LibraryItemFragment? = fragmentsReferenceMap[key]?.second

    override fun getItem(position: Int): Fragment {
        val key = fragmentKeys[position]
        val fragment = newInstanceOfLibraryItemFragment(key)

        fragmentsReferenceMap[key] = Pair(position, fragment)

        // With three keys this fires on the third distinct key stored, and again on any later
        // getItem, since the size stays equal.
        if (fragmentsReferenceMap.size == fragmentKeys.size) notifyDataSetChanged()

        return fragment
    }

    override fun getPageTitle(position: Int): String = tabs[position]

    fun isCompleted() = fragmentKeys.size == fragmentsReferenceMap.size

    fun restore() {
        if (fragmentsReferenceMap.isEmpty()) {
            // The first lambda parameter is the index; with two managed fragments and three keys,
            // only indices 0 and 1 are filled.
            fragmentKeys.forEachIndexed { key, value ->
                if (fragmentManager.fragments.size > key) {
                    fragmentsReferenceMap[value] =
                        Pair(key, fragmentManager.fragments[key] as LibraryItemFragment)
                }
            }
        }
        notifyDataSetChanged()
    }
}
