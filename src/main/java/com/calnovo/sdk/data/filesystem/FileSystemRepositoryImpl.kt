/*
 * Lays out and manages the on-disk tree for downloaded content. A lazily created ".resources" base
 * folder holds "Reader" for reader assets and "Magazines/<publicationId>/<issueId>" with story
 * folders, "pdfs" (with "thumbs") and "ads", plus shared "articles" and "preview" folders. The
 * path getters only build File objects, except the thumbnails getter, which also creates its
 * folder. Creating, writing and deleting are separate calls. Issue, publication and folder-content
 * deletion walk the tree depth-first and return a Boolean.
 */
package com.calnovo.sdk.data.filesystem

import android.content.Context
import android.os.Environment
import android.util.Log
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.reader.createStoryHtmlFileData
import coroutine.launchTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.Locale

private val TAG = FileSystemRepositoryImpl::class.java.simpleName

/**
 * [FileSystemRepository] implementation.
 *
 * @param context base context
 */
class FileSystemRepositoryImpl(private val context: Context) : FileSystemRepository {

    /**
     * This is computed on first use and then kept, so the storage choice and folder creation
     * happen once per instance.
     */
    private val baseDirectory: File by lazy {
        createBaseDirectory()
    }

    override fun getBaseDir(): File = baseDirectory
    
    override fun getBaseDirFromIssueDir(issueDir: File): File {
        var result = issueDir
        // The loop stops at the first folder, starting with issueDir itself, whose full path
        // contains ".resources", the name createBaseDirectory gives the base folder.
        while (!result.path.contains(".resources")) {
            result = result.parentFile
        }
        return result
    }

    /**
     * Creates the base directory where the resources are downloaded.
     */
    private fun createBaseDirectory(): File {
        var resourcesDir: File? = null
        val externalStorageStatus = Environment.getExternalStorageState()
        // App-specific external storage is preferred when media is mounted. getExternalFilesDir
        // can still return null, which leads to the internal-storage fallback below.
        if (Environment.MEDIA_MOUNTED == externalStorageStatus) {
            resourcesDir = context.getExternalFilesDir(".resources")
        }

        if (resourcesDir == null) {
            resourcesDir = File(context.filesDir, ".resources")
        }
        if (!resourcesDir.exists()) {
            // mkdir creates only this one level, inside the folder that Context returned.
            resourcesDir.mkdir()
        }
        return resourcesDir
    }

    override fun getReaderDir() = getBaseSubDirectory("Reader")

    override fun getFontsDir() = File(getReaderDir(), "fonts")

    override fun getTemplateImagesDir() = File(getReaderDir(), "images")

    override fun getPublicationDir(publicationId: Int) = File(getPublicationsDir(), publicationId.toString())

    override fun getPublicationsDir() = getBaseSubDirectory("Magazines")

    override fun getIssueDir(publicationId: Int, issueId: Int) = File(getPublicationDir(publicationId), issueId.toString())

    override fun getIssueFile(publicationId: Int, issueId: Int, fileName: String) = File(getIssueDir(publicationId, issueId), fileName)

    override fun getStoryDir(publicationId: Int, issueId: Int, storyId: Int) = File(getIssueDir(publicationId, issueId), storyId.toString())

    override fun getStoryFile(publicationId: Int, issueId: Int, storyId: Int, fileName: String) = File(getStoryDir(publicationId, issueId, storyId), fileName)

    /**
     * The issue, ads and pdfs folders are created in that order, and && stops at the first
     * failure, so the later ones are not attempted.
     */
    override fun createIssueStructure(publicationId: Int, issueId: Int, stories: List<StoryDto>) = (createDirs(getIssueDir(publicationId, issueId))
        && createDirs(getAdsDir(publicationId, issueId))
        && createDirs(getPdfDir(publicationId, issueId)))
            .let {
                var created = it
                // Each StoryDto's first component is used as the story id. Once created is false,
                // the && below skips createDirs, so no more story folders are made and the result
                // stays false.
                for ((sid, _, _) in stories) {
                    created = if(created && createDirs(getStoryDir(publicationId, issueId, sid))) {
                        true
                    } else {
                        false
                    }
                }
                created
            }

    /**
     * Creates the directories and subdirectories if they don't exist.
     */
    override fun createDirs(file: File) = file.isDirectory || file.mkdirs()

    override fun getPdfDir(publicationId: Int, issueId: Int) = File(getIssueDir(publicationId, issueId), "pdfs")

    /**
     * The page number is zero-padded to six digits, so page 7 becomes "000007.pdf".
     */
    override fun getPdfFile(publicationId: Int, issueId: Int, page: Int) = File(getPdfDir(publicationId, issueId),
        String.format(Locale.getDefault(), "%06d.pdf", page))

    override fun getPdfFullFile(publicationId: Int, issueId: Int) = File(getPdfDir(publicationId, issueId), "all_pages.pdf")

    /**
     * Unlike the other path getters, this one creates the thumbs folder when it is missing.
     */
    override fun getPdfThumbsDir(publicationId: Int, issueId: Int) = File(getPdfDir(publicationId, issueId), "thumbs").also {
        if (!it.exists()) {
            it.mkdirs()
        }
    }

    override fun getPdfThumbFile(publicationId: Int, issueId: Int, page: Int) = File(getPdfThumbsDir(publicationId, issueId),
        String.format(Locale.getDefault(), "%06d.jpg", page))

    override fun getAdsDir(publicationId: Int, issueId: Int) = File(getIssueDir(publicationId, issueId), "ads")

    override fun getAdsFile(publicationId: Int, issueId: Int, file: String) = File(File(getIssueDir(publicationId, issueId), "ads"), file)

    override fun getFileNameFromUrl(url: URL): String {
        val urlString = url.file
        val fileName = urlString.substring(urlString.lastIndexOf('/') + 1)
        val lastParam = fileName.split(Regex("\\?")).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        return lastParam.split(Regex("#")).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
    }

    /**
     * The articles and preview folders sit in Magazines beside the numeric publication folders, so
     * deleteDirectoryFiles clears them too.
     */
    override fun getArticleDir() = File(getPublicationsDir(), "articles")

    override fun getArticleFile(publicationId: Int, issueId: Int, storyId: Int): File {
        return File(getArticleDir(), getArticleFileName(publicationId, issueId, storyId))
    }

    override fun getPreviewArticleDir() = File(getPublicationsDir(), "preview")

    override fun getPreviewArticleFile(publicationId: Int, issueId: Int): File {
        return File(getPreviewArticleDir(), getPreviewArticleFileName(issueId, publicationId))
    }

    /**
     * The ids are joined with underscores, so each id triple produces a distinct name.
     * For example, 1,23,4 gives "article_1_4_23.html" and 12,3,4 gives "article_12_4_3.html".
     */
    private fun getArticleFileName(publicationId: Int, issueId: Int, storyId: Int) = "article_${publicationId}_${storyId}_${issueId}.html"

    /**
     * The name is keyed by publication and then issue, so publication 5 and issue 9 give
     * "preview_5_9.html". getPreviewArticleFile passes issueId first to match this parameter
     * order.
     */
    private fun getPreviewArticleFileName(issueId: Int, publicationId: Int) = "preview_${publicationId}_${issueId}.html"

    override fun delete(file: File) = file.delete()

    override fun deleteRecursively(file: File) {
        file.deleteRecursively()
    }

    override fun exists(file: File) = file.exists()

    override fun isDirectory(file: File) = file.isDirectory

    override fun listFiles(file: File) = file.listFiles()

    override fun putContentInFile(content: String, where: File) {
         try {
            // A missing file gets its parent folders and itself created first; an existing file is
            // reused.
            var isFileCreated = where.exists()
            if (!isFileCreated) {
                val directories = where.parentFile
                createDirs(directories)
                isFileCreated = where.createNewFile()
            }

            if (isFileCreated) {
                // FileOutputStream without append truncates the file, so the new content replaces
                // the old. toByteArray encodes the text as UTF-8.
                FileOutputStream(where).run {
                    write(content.toByteArray())
                    close()
                }
            } else {
                Log.e(TAG, "Error creating index.html story file")
            }
        } catch (e: Exception) {
            // Failures are only logged; nothing is thrown to the caller.
            Log.e(TAG, "Error creating index.html story file: ${e.message}")
        }
    }

    /**
     * Returns the given subfolder of the base folder.
     *
     * @param subDirectory Not null, resource subfolder
     */
    private fun getBaseSubDirectory(subDirectory: String) = File(getBaseDir(), subDirectory)

    override fun removePdfFiles(publicationId: Int, issueId: Int) {
        getPdfDir(publicationId, issueId).run {
            if (exists()) {
                // Only regular files directly inside pdfs that pass PdfFileFilter are removed,
                // such as "000007.pdf" and "all_pages.pdf". The thumbs subfolder is left in place.
                listFiles(PdfFileFilter).forEach { it.delete() }
            }
        }
    }

    override fun uncompressReaderFiles() {
        com.calnovo.sdk.reader.uncompressReaderFiles(context)
    }

    override fun deleteDirectoryContents(directory: File) = if (directory.isDirectory) {
        // Each child overwrites the result, so it holds the outcome for the last child listed. An
        // empty folder returns false.
        var result = false
        directory.listFiles().forEach {
            result = deleteRecursive(it)
        }
        result
    } else {
        false
    }

    @Throws(IllegalArgumentException::class)
    override fun sizeOfDirectory(directory: File): Long {
        // Both checks throw IllegalArgumentException before any listing. Subfolders reached by
        // recursion pass them because they are existing directories.
        require(directory.exists()) { "$directory does not exist" }
        require(directory.isDirectory) { "$directory is not a directory" }

        // A null listing counts as size 0; files add their length and subfolders add their own
        // recursive total.
        var size: Long = 0

        (directory.listFiles() ?: return 0L).forEach { file ->
            size += when {
                file.isDirectory -> sizeOfDirectory(file)
                else -> file.length()
            }
        }

        return size
    }

    /**
     * Children are deleted first because File.delete does not remove a non-empty folder. all stops
     * at the first child that fails, and then the folder itself is kept. A null listing counts as
     * success, and a null file returns false.
     */
    private fun deleteRecursive(file: File?): Boolean {
        return file?.run {
            if (isDirectory) {
                listFiles()?.all {
                    deleteRecursive(it)
                } ?: true
            } else {
                true
            }.let {
                it == true && delete()
            }
        } ?: false
    }

    /**
     * A missing issue folder counts as already deleted and returns true; the same holds for
     * publications below.
     */
    override fun deleteIssue(publicationId: Int, issueId: Int) = getIssueDir(publicationId, issueId).run {
        if (exists()) {
            deleteRecursive(this)
        } else {
            true
        }
    }

    override fun deletePublication(publicationId: Int) = getPublicationDir(publicationId).run {
        if (exists()) {
            deleteRecursive(this)
        } else {
            true
        }
    }

    @Throws(IOException::class)
    override fun deleteDirectoryFiles() {
        // This empties Magazines, including articles and preview, but keeps the Magazines folder
        // itself.
        deleteDirectoryContents(this@FileSystemRepositoryImpl.getPublicationsDir())
    }

    override fun createStoryHtmlFile(publicationId: Int, issueId: Int, storyDto: StoryDto) {
        // The work is passed to launchTask. It writes story.html into the folder named by
        // storyDto.id, and putContentInFile creates that folder if it is missing.
        launchTask({
            val path = storyDto.run {
                val storyDir = getStoryDir(publicationId, issueId, id)
                File(storyDir, "story.html")
            }
            putContentInFile(
                    content = createStoryHtmlFileData(storyDto.content, storyDto.template.cssList),
                    where = path
            )
        })
    }
}
