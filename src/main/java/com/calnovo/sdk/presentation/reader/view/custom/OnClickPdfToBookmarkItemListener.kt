/*
 * Reports the index of the PDF page tapped in the bookmark dialog.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Clicks on a page of the PDF bookmark dialog.
 */
interface OnClickPdfToBookmarkItemListener {
    fun onPdfBookmarkFromDialogClicked(pdfPage: Int)
}
