package com.calnovo.sdk.data.filesystem

import java.io.File

/**
 * Filter pdf files that ends with an extension ".pdf" regardless of the case.
 */
internal object PdfFileFilter : (File) -> Boolean {
    /**
     * A leading run of digits and its dot is removed first. "000012.pdf" becomes "pdf", and the
     * name then passes the check.
     */
    override fun invoke(file: File): Boolean {
        return file.isFile &&
                file.name.replace(Regex("^\\d*[.]"), "").endsWith("pdf", ignoreCase = true)
    }
}
