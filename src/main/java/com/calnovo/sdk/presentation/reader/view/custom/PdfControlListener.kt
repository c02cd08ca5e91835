/*
 * One listener shape for every PDF page view event.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Events of the PDF page view (page changes, downloads, taps, links, zoom), passed from the
 * control to the reader view and the activity.
 */
interface PdfControlListener {
    fun onBeginPageChange()

    fun onHyperLinkClicked(url: String)

    fun onMailToLinkClicked(recipient: String)

    fun onPageChanged(pageIndex: Int)

    fun onPageClicked()

    fun onPageDownloaded(page: Int)

    /**
     * Gives the pinch focus point and a scale as a double; onScaleEnd follows when the gesture
     * ends.
     */
    fun onScale(focX: Float, focY: Float, scale: Double)

    fun onScaleEnd()

    fun onSomeContentLoaded()

    fun onSwipeUp()
}
