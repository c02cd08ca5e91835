/*
 * Closed set of list identifiers, each carrying the name that fromString matches.
 */
package share

sealed class ListId(val name: String) {
    object UnspecifiedListId : ListId("")
    object FreeListId : ListId("free")
    object MostReadListId : ListId("most-read")
    object TrendingListId : ListId("trending")
}
