package util

import android.net.Uri
import java.io.File
import ui.extensions.buildImageUrl

/**
 * A file:// Uri for a local file, as the player loads synthesised audio.
 */
fun toFileUri(file: File): Uri = Uri.fromFile(file)

/** The image Uri of an address, as buildImageUrl makes it. */
fun String?.toImageUrl(): Uri = buildImageUrl(this)
