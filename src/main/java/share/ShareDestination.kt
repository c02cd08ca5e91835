/*
 * Closed set of two singleton share destinations, a default and an other.
 */
package share

sealed class ShareDestination {
    object ShareDestinationDefault : ShareDestination()
    object ShareDestinationOther : ShareDestination()
}
