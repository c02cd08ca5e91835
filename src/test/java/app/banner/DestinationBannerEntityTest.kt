/*
 * Checks how DestinationBannerEntity reads targetKey: the first matching path picks the screen,
 * and the value after code is the campaign id.
 */
package app.banner

import org.junit.Assert.assertEquals
import org.junit.Test

/** J09: a destination banner opens the screen its deep-link target names. */
class DestinationBannerEntityTest {

    private fun banner(targetKey: String?) = DestinationBannerEntity().apply { this.targetKey = targetKey }

    @Test
    fun targetPathsMapToScreensAndTheFirstMatchWins() {
        // A full deep link and a bare path map in the same way.
        assertEquals("campaign_list", banner("newsstand://x/campaign?listId=7&code=SUMMER24").getDestScreen())
        assertEquals("category", banner("/category?categoryId=105").getDestScreen())
        assertEquals("issue_profile", banner("/issueProfile?issueList=1").getDestScreen())
        // Unknown and null targets both give an empty string, never null.
        assertEquals("", banner("/unknown").getDestScreen())
        assertEquals("", banner(null).getDestScreen())
    }

    @Test
    fun campaignIdIsWhatFollowsCode() {
        assertEquals("SUMMER24", banner("/campaign?listId=7&code=SUMMER24").getCampaignId())
        // Without a code parameter, the campaign id is empty.
        assertEquals("", banner("/campaign?listId=7").getCampaignId())
    }
}
