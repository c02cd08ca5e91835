/*
 * Copies the content of a URL to a file by streaming it into a "<path>.part" file and renaming it
 * to the final path once the copy is finished. Missing parent directories are created first. I/O
 * errors from the connection or the copy reach the caller.
 */
package com.calnovo.sdk.domain.download

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL

class Downloader {

    private fun copyInputStreamToFile(input: InputStream, out: FileOutputStream) {
        input.use {
            out.use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var n = input.read(buffer)
                // read returns -1 at end of stream, which ends the loop.
                while (n > 0) {
                    output.write(buffer, 0, n)
                    n = input.read(buffer)
                }
                output.flush()
                output.close()
            }
            input.close()
        }
    }

    private fun saveToFile(stream: InputStream, path: String) {
        File(path).parentFile?.mkdirs()
        // Writing to a side file means the final path appears only through the rename after a
        // finished copy.
        val tempFile = File("${path}.part")
        val fileOutputStream = FileOutputStream(tempFile)
        copyInputStreamToFile(stream, fileOutputStream)
        tempFile.renameTo(File(path))
    }

    @Throws(IOException::class)
    fun downloadFile(urlToDownload: URL, destination: String) {
        val urlConnection = urlToDownload.openConnection()
        saveToFile(BufferedInputStream(urlConnection.getInputStream()), destination)
    }
}
