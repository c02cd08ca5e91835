package events

/**
 * Posted on the event bus when the library list should reload (issues deleted, hidden or revoked).
 */
object RefreshLibraryEvent
