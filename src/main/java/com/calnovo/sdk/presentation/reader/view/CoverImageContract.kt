/*
 * ViewActions takes only the cover item, while the view's loadImage also needs the reader theme,
 * which the presenter must supply.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * Contract between the cover page of the HTML reader and its presenter.
 */
interface CoverImageContract {
    interface View {
        fun loadImage(cover: CoverImageViewItem, readerTheme: ReaderTheme)
    }

    interface ViewActions {
        fun loadImage(cover: CoverImageViewItem)
    }
}
