package shared

/**
 * Marker type with no members of its own.
 */
interface SharedMarker : LibraryModule
