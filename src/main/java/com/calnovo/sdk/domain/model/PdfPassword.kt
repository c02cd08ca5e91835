/*
 * Wraps a PasswordData value under a single pdfPassword field.
 */
package com.calnovo.sdk.domain.model

data class PdfPassword(
    val pdfPassword: PasswordData
)
