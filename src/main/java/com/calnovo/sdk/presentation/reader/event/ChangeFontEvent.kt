package com.calnovo.sdk.presentation.reader.event

import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize

/**
 * Posted when the reader's font size changes, so every story page applies it.
 */
data class ChangeFontEvent(val newFontSize: ReaderFontSize)
