/*
 * Prepares the reader. It unpacks the bundled reader.zip asset into the SDK's reader directory and
 * builds the HTML documents for stories, articles and locked-story previews. All three builders
 * share htmlPage, which wraps a body with UTF-8 and viewport meta tags and one stylesheet link per
 * CSS entry.
 */
package com.calnovo.sdk.reader

import android.content.Context
import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl
import java.io.File
import java.io.FileNotFoundException
import java.util.zip.ZipInputStream

private const val READER_FILES_ASSET = "reader.zip"

/**
 * Unpacks the reader's fonts and template images (assets/reader.zip, when the app ships one) into
 * the SDK's Reader directory.
 */
fun uncompressReaderFiles(context: Context) {
    val readerDir = FileSystemRepositoryImpl(context).getReaderDir()
    // A missing asset is not an error: the function returns without writing anything.
    val input = try {
        context.assets.open(READER_FILES_ASSET)
    } catch (e: FileNotFoundException) {
        return
    }
    ZipInputStream(input).use { zip ->
        var entry = zip.nextEntry
        while (entry != null) {
            val target = File(readerDir, entry.name)
            // Entries whose resolved path falls outside the reader directory are skipped, so a
            // name like "../x" writes nothing.
            if (target.canonicalPath.startsWith(readerDir.canonicalPath)) {
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    // Creates parent folders first because an archive may list a file before its
                    // directory.
                    target.parentFile?.mkdirs()
                    // copyTo reads only to the end of the current entry, and an existing file at
                    // the target is overwritten.
                    target.outputStream().use { zip.copyTo(it) }
                }
            }
            entry = zip.nextEntry
        }
    }
}

/**
 * Page of a downloaded story: its content with the template's stylesheets.
 */
fun createStoryHtmlFileData(content: String, cssList: List<String>): String = htmlPage(cssList, content)

/**
 * Page of an article read outside an issue: its content with the template's stylesheets.
 */
fun createArticleHtmlFileData(content: String, cssList: List<String>): String = htmlPage(cssList, content)

/**
 * Preview page of a locked story: title, author, excerpt and image.
 */
fun createPreviewStoryHtmlFileData(storyTitle: String, storyAuthor: String, storyExcerpt: String, storyImageUrl: String): String =
    htmlPage(
        emptyList(),
        "<img src=\"$storyImageUrl\"/><h1>$storyTitle</h1><p class=\"author\">$storyAuthor</p><p>$storyExcerpt</p>"
    )

/**
 * An empty cssList yields a head with only the two meta tags, as the preview page uses.
 */
private fun htmlPage(cssList: List<String>, body: String): String =
    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/>" +
        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>" +
        cssList.joinToString("") { "<link rel=\"stylesheet\" href=\"$it\"/>" } +
        "</head><body>$body</body></html>"
