/*
 * Maps a tab title to a ListId name, falling back to the free list for unknown titles.
 */
package content.feed

import share.ListId

private const val MOST_READ = "Most Read"
private const val TRENDING = "Trending"

fun String.tabNameToExploreTab(): String =
    if (this == MOST_READ)
        ListId.MostReadListId.name
    else if (this == TRENDING)
        ListId.TrendingListId.name
    else
        ListId.FreeListId.name
