/*
 * Any added mode must keep value equal to its position.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Reading modes of the reader; value is the stored preference and equals the ordinal.
 */
enum class ReadMode(val value: Int) {
    PDF(0),
    TEXT(1)
}
