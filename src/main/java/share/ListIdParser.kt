/*
 * Maps a string to the ListId whose name equals it, for example "trending" to TrendingListId. Any
 * other string falls back to UnspecifiedListId.
 */
package share

import share.ListId.FreeListId
import share.ListId.MostReadListId
import share.ListId.TrendingListId
import share.ListId.UnspecifiedListId

fun String.fromString() = when (this) {
    TrendingListId.name -> TrendingListId
    MostReadListId.name -> MostReadListId
    FreeListId.name -> FreeListId
    else -> UnspecifiedListId
}
