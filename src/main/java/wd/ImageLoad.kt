package wd

import android.net.Uri

/** The Uri of an image address. */
fun String.uri(): Uri = Uri.parse(this)
