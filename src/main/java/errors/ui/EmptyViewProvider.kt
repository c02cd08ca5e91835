/*
 * Supplies what an empty-state view should show, as an ErrorViewContents.
 */
package errors.ui

interface EmptyViewProvider {

    val emptyViewContents: ErrorViewContents
}
