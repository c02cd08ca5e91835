package util

import android.net.Uri
import java.io.File
import ui.extensions.buildImageUrl

/**
 * A file:// Uri for a local file, as the player loads synthesised audio.
 */
fun toFileUri(file: File): Uri = Uri.fromFile(file)

/**
 * The Uri of an address, or null when the address is blank.
 */
fun parseUri(value: String?): Uri? = if (value.isNullOrBlank()) null else Uri.parse(value)

/** The image Uri of an address, as buildImageUrl makes it. */
fun String?.toImageUrl(): Uri = buildImageUrl(this)
