/*
 * Declares path lookups from the base directory down through publication, issue and story
 * directories, each addressed by publication, issue and story ids. It also declares the operations
 * that create, size and delete those trees. Getters return File objects only; whether a path
 * exists is asked separately through exists and isDirectory.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.webservice.model.StoryDto
import java.io.File
import java.net.URL

/**
 * Where the SDK keeps publications, issues, pages, stories, ads and articles on disk.
 */
interface FileSystemRepository {
    fun getBaseDir(): File
    fun getBaseDirFromIssueDir(issueDir: File): File
    fun getReaderDir(): File
    fun getFontsDir(): File
    fun getTemplateImagesDir(): File
    fun getPublicationDir(publicationId: Int): File
    fun getPublicationsDir(): File
    fun getIssueDir(publicationId: Int, issueId: Int): File
    fun getIssueFile(publicationId: Int, issueId: Int, fileName: String): File
    fun getStoryDir(publicationId: Int, issueId: Int, storyId: Int): File
    fun getStoryFile(publicationId: Int, issueId: Int, storyId: Int, fileName: String): File
    /**
     * Takes the issue's stories along with the ids and reports its outcome as a Boolean.
     */
    fun createIssueStructure(publicationId: Int, issueId: Int, stories: List<StoryDto>): Boolean
    fun createDirs(file: File): Boolean
    fun getPdfDir(publicationId: Int, issueId: Int): File
    /**
     * PDF pages get one file per page number, while getPdfFullFile takes no page and names a
     * single file for the whole issue.
     */
    fun getPdfFile(publicationId: Int, issueId: Int, page: Int): File
    fun getPdfFullFile(publicationId: Int, issueId: Int): File
    fun getPdfThumbsDir(publicationId: Int, issueId: Int): File
    fun getPdfThumbFile(publicationId: Int, issueId: Int, page: Int): File
    fun getAdsDir(publicationId: Int, issueId: Int): File
    fun getAdsFile(publicationId: Int, issueId: Int, file: String): File
    fun getFileNameFromUrl(url: URL): String
    fun getArticleDir(): File
    fun getArticleFile(publicationId: Int, issueId: Int, articleId: Int): File
    fun getPreviewArticleDir(): File
    fun getPreviewArticleFile(issueId: Int, articleId: Int): File
    /**
     * The Boolean-returning delete methods report their outcome. deleteRecursively and
     * deleteDirectoryFiles return nothing, so callers cannot tell whether they succeeded.
     */
    fun delete(file: File): Boolean
    fun deleteRecursively(file: File)
    fun exists(file: File): Boolean
    fun isDirectory(file: File): Boolean
    /**
     * The array is nullable, so callers must handle null as well as an empty array.
     */
    fun listFiles(file: File): Array<File>?
    fun putContentInFile(fileBytes: String, cacheFile: File)
    fun removePdfFiles(publicationId: Int, issueId: Int)
    fun uncompressReaderFiles()
    fun deleteDirectoryContents(directory: File): Boolean
    fun sizeOfDirectory(directory: File): Long
    fun deleteIssue(publicationId: Int, issueId: Int): Boolean
    fun deletePublication(publicationId: Int): Boolean
    fun deleteDirectoryFiles()
    fun createStoryHtmlFile(publicationId: Int, issueId: Int, storyDto: StoryDto)
}
