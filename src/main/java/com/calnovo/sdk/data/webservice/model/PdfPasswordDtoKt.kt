/*
 * Maps the password DTO to the domain PdfPassword.
 */
@file:JvmName("PdfPasswordDtoKt")

package com.calnovo.sdk.data.webservice.model

import com.calnovo.sdk.domain.model.PasswordData
import com.calnovo.sdk.domain.model.PdfPassword

/**
 * Adds password first, then legacy_password, skipping nulls; if both are null the list is empty.
 */
fun PasswordData.toList(): List<String> = mutableListOf<String>().apply {
  password?.let { add(it) }
  legacy_password?.let { add(it) }
}

/**
 * Arguments are positional, with legacy_password first.
 */
private fun Data.toPasswordData() = PasswordData(legacy_password, password)

fun PdfPasswordDto.toPdfPassword(): PdfPassword = PdfPassword(pdfPassword.toPasswordData())
