/*
 * Serves one FeaturedArticlesPageFragment per Tab to a ViewPager2, using each tab's pageId as the
 * stable item ID. Created fragments are remembered per tab so connection events reach every live
 * page. refreshPages and clearPages replace the tab list, prune that cache and notify the pager.
 */
package app.story.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovo.baseapplication.home.domain.service.ConnectionListener
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesPageFragment
import com.calnovo.baseapplication.story.presentation.view.fragment.LoadCallback
import content.feed.Tab

/**
 * Adapter for the article list pages. Each page is a Fragment.
 */
class ArticlePagerAdapter(
    fragment: Fragment,
    private var articlesLists: List<Tab>,
    private val listener: LoadCallback
) : FragmentStateAdapter(fragment),
    ConnectionListener {

    private val pages = mutableMapOf<Tab, FeaturedArticlesPageFragment>()

    fun refreshPages(newList: List<Tab>) {
        articlesLists = newList
        (pages.keys subtract articlesLists).forEach { pages.remove(it) }
        notifyDataSetChanged()
    }

    fun clearPages() {
        articlesLists = emptyList()
        pages.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = articlesLists.size

    override fun getItemId(position: Int): Long {
        return articlesLists[position].pageId
    }

    /**
     * Must agree with getItemId: FragmentStateAdapter removes fragments whose ID is no longer
     * contained.
     */
    override fun containsItem(itemId: Long): Boolean =
        articlesLists.map { it.pageId }.contains(itemId)

    override fun createFragment(position: Int): Fragment {
        val fragment = FeaturedArticlesPageFragment.newInstance(articlesLists[position])
        pages[articlesLists[position]] = fragment
        fragment.listener = listener
        return fragment
    }

    override fun onConnectionAvailable() {
        pages.values.forEach { it.onConnectionAvailable() }
    }

    override fun onConnectionLost() {
        pages.values.forEach { it.onConnectionLost() }
    }
}
