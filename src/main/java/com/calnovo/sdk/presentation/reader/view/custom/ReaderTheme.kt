/*
 * Four themes, LIGHT 0 through DARK 3; any new one must keep value equal to ordinal.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Reader colour themes; value is the stored preference and equals the ordinal.
 */
enum class ReaderTheme(val value: Int) {
    LIGHT(0),
    SEPIA(1),
    GREY(2),
    DARK(3)
}
