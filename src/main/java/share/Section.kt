/*
 * Declares four section constants, compared by identity and ordered as declared.
 */
package share

enum class Section {
    TOC,
    SEARCH,
    EXPLORE,
    OTHER
}
