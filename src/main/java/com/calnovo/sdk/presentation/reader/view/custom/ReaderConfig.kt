/*
 * Converts stored preference values back into the reader's theme, mode and font-size enums.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Looks the theme up by declaration position, so 0 gives the first declared constant, and an index
 * outside the enum throws ArrayIndexOutOfBoundsException.
 */
fun getReaderTheme(readerTheme: Int): ReaderTheme = enumValues<ReaderTheme>()[readerTheme]

/**
 * Looks ReadMode up by the same position rule.
 */
fun getReadMode(readerMode: Int): ReadMode = enumValues<ReadMode>()[readerMode]

@Suppress("ComplexMethod")
fun getReaderFontSize(fontSize: Float): ReaderFontSize = when (fontSize) {
    ReaderFontSize.S1.value -> ReaderFontSize.S1
    ReaderFontSize.S2.value -> ReaderFontSize.S2
    ReaderFontSize.S3.value -> ReaderFontSize.S3
    ReaderFontSize.S4.value -> ReaderFontSize.S4
    ReaderFontSize.S5.value -> ReaderFontSize.S5
    ReaderFontSize.S6.value -> ReaderFontSize.S6
    ReaderFontSize.S7.value -> ReaderFontSize.S7
    ReaderFontSize.S8.value -> ReaderFontSize.S8
    ReaderFontSize.S9.value -> ReaderFontSize.S9
    ReaderFontSize.S10.value -> ReaderFontSize.S10
    ReaderFontSize.S11.value -> ReaderFontSize.S11
    else -> ReaderFontSize.S6
}
