/*
 * Checks how tabNameToExploreTab maps tab titles to list names.
 */
package content.feed

import org.junit.Assert.assertEquals
import org.junit.Test

/** J13: an Explore tab title selects its compact list; any other title falls back to free. */
class ExploreTabsTest {

    @Test
    fun tabTitlesMapToListNames() {
        assertEquals("most-read", "Most Read".tabNameToExploreTab())
        assertEquals("trending", "Trending".tabNameToExploreTab())
        // Matching is case-sensitive, so the lowercase title falls back to free, as does an empty
        // title.
        assertEquals("free", "trending".tabNameToExploreTab())
        assertEquals("free", "".tabNameToExploreTab())
    }
}
