/*
 * Immutable event carrying both the previous ReaderTheme and the newly chosen one.
 */
package com.calnovo.sdk.presentation.reader.event

import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

data class ChangeThemeModeEvent(val oldTheme: ReaderTheme, val newTheme: ReaderTheme)
