/*
 * Lets reader pages reach their activity for closing, the shared conversion box, and touch and
 * scroll events.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.common.view.ConversionBoxView

/**
 * What the pages of the HTML reader (story, ad, cover, closing page) ask of their activity.
 */
interface HtmlReaderActivityInterface {
    fun closeScreen()

    fun getConversionBox(): ConversionBoxView

    fun onActionUp()

    fun onReaderScrolled()
}
