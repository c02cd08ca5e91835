/*
 * Holds the checkout outcome for one issue of a publication, with a flag for whether the issue
 * already exists.
 */
package app.magazine

data class CheckoutState (
    val issueId: Int,
    val publicationId: Int,
    val checkout: Boolean,
    val issueExists: Boolean = false
) {
    override fun toString(): String {
        return "CheckoutResponse(issueId=$issueId, publicationId=$publicationId, checkout=$checkout, issueExists=$issueExists)"
    }
}
