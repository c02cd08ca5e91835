/*
 * Models follow requests as a closed hierarchy where each subtype fixes the numeric type code and
 * may record the originating screen.
 */
package app.magazine

sealed class FollowItemRequest (
    val type: Int,
    val sourceScreen: String? = null
) {
    /**
     * Always sent as type 1.
     */
    class FollowItemDeleteRequest (
        val publicationName: String? = null,
        val categoryId: Int? = null,
        sourceScreen: String? = null
    ) : FollowItemRequest(
        type = 1,
        sourceScreen = sourceScreen
    )

}
