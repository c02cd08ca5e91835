package util

import android.net.Uri
import java.io.File

/**
 * A file:// Uri for a local file, as the player loads synthesised audio.
 */
fun toFileUri(file: File): Uri = Uri.fromFile(file)
