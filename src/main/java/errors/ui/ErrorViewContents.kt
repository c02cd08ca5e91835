/*
 * Describes an error view: integer title and image, optional message and button label, and a retry
 * block run with a View as receiver.
 */
package errors.ui

import android.view.View

data class ErrorViewContents(
    val title: Int,
    val message: Int? = null,
    val buttonLabel: Int? = null,
    val image: Int,
    val tryAgainBlock: (View.() -> Unit)
)
