/*
 * Eleven steps of 0.1 from 0.5 to 1.5; S1 halves the base size and S11 makes it 1.5 times.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Text reader font sizes, as a scale of the template's base size; S6 is the default.
 */
enum class ReaderFontSize(val value: Float) {
    S1(0.5f),
    S2(0.6f),
    S3(0.7f),
    S4(0.8f),
    S5(0.9f),
    S6(1.0f),
    S7(1.1f),
    S8(1.2f),
    S9(1.3f),
    S10(1.4f),
    S11(1.5f)
}
