/*
 * Implementers get a separate callback per theme instead of a ReaderTheme argument.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Receives the reader theme chosen by the user, one call per [ReaderTheme] value.
 */
interface ReaderThemeContract {
    fun onLightThemeSelected()

    fun onSepiaThemeSelected()

    fun onGreyThemeSelected()

    fun onDarkThemeSelected()
}
