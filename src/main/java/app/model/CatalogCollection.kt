/*
 * Extends the parcelable catalog entry with an abstract, nullable list of issue links that
 * subclasses must supply.
 */
package app.model

abstract class CatalogCollection : CatalogEntry() {
    abstract var items: List<IssueLink>?
}
