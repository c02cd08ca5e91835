package reflect

/**
 * Represents the visibility of a given declaration.
 */
enum class KVisibility {
    /**
     * Denotes a public declaration.
     */
    PUBLIC,

    /**
     * Denotes a protected declaration.
     */
    PROTECTED,

    /**
     * Denotes an internal declaration.
     */
    INTERNAL,

    /**
     * Denotes a private declaration.
     */
    PRIVATE
}
