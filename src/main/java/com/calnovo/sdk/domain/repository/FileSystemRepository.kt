/*
 * Maps publication, issue, story, page, ad and article ids to on-disk locations, and creates,
 * fills, lists and removes those files and directories. The getters only compute a File; the
 * create and delete calls act on disk. Most of those calls report success as a Boolean rather than
 * throwing. An issue's directories are built from its webservice StoryDto list, and each story's
 * HTML is written from a single StoryDto.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.webservice.model.StoryDto
import java.io.File
import java.io.IOException
import java.net.URL

/**
 * Where the reader keeps publications, issues, pages, stories, ads and its own reader files.
 */
interface FileSystemRepository {

    /**
     * Unlike the Boolean-returning deletes, this is declared to throw IOException, so a failure
     * here reaches the caller as an exception.
     */
    @Throws(IOException::class)
    fun deleteDirectoryFiles()

    /**
     * The Boolean reports whether the contents were removed, so a failure has to be checked rather
     * than caught.
     */
    fun deleteDirectoryContents(directory: File): Boolean

    fun deletePublication(publicationId: Int): Boolean

    fun deleteIssue(publicationId: Int, issueId: Int): Boolean

    fun delete(file: File): Boolean

    /**
     * The structure is built from the issue's StoryDto list; the Boolean reports whether it was
     * created.
     */
    fun createIssueStructure(publicationId: Int, issueId: Int, stories: List<StoryDto>): Boolean

    fun createDirs(file: File): Boolean

    fun removePdfFiles(publicationId: Int, issueId: Int)

    /**
     * Works back from an issue directory, the opposite direction of getIssueDir.
     */
    fun getBaseDirFromIssueDir(issueDir: File): File

    fun putContentInFile(content: String, where: File)

    fun getFileNameFromUrl(url: URL): String

    fun isDirectory(file: File): Boolean

    fun deleteRecursively(file: File)

    /**
     * The result is nullable, so callers must handle a null array as well as an empty one.
     */
    fun listFiles(file: File): Array<File>?

    fun exists(file: File): Boolean

    /**
     * Declares IllegalArgumentException for the directory argument, so callers must be ready to
     * catch it.
     */
    @Throws(IllegalArgumentException::class)
    fun sizeOfDirectory(directory: File): Long

    /**
     * Page files are addressed by publication, issue and page number; the thumb getter takes the
     * same three ids.
     */
    fun getPdfFile(publicationId: Int, issueId: Int, pageNumber: Int): File

    fun getPdfThumbFile(publicationId: Int, issueId: Int, pageNumber: Int): File

    fun getPdfDir(publicationId: Int, issueId: Int): File

    fun getReaderDir(): File

    /**
     * Unlike getStoryDir, this may return null, so callers must check the result before reading
     * the file.
     */
    fun getStoryFile(publicationId: Int, issueId: Int, storyId: Int, fileName: String): File?

    fun getStoryDir(publicationId: Int, issueId: Int, storyId: Int): File

    fun getTemplateImagesDir(): File

    fun getFontsDir(): File

    fun getPublicationsDir(): File

    fun getArticleDir(): File

    fun getPreviewArticleDir(): File

    fun getArticleFile(publicationId: Int, issueId: Int, articleId: Int): File

    /**
     * Preview articles take no issue id, unlike getArticleFile.
     */
    fun getPreviewArticleFile(publicationId: Int, articleId: Int): File

    fun getBaseDir(): File

    fun getPdfFullFile(publicationId: Int, issueId: Int): File

    fun getPdfThumbsDir(publicationId: Int, issueId: Int): File

    fun getPublicationDir(publicationId: Int): File

    /**
     * Ads are named by a file string rather than a numeric id.
     */
    fun getAdsFile(publicationId: Int, issueId: Int, file: String): File

    fun getAdsDir(publicationId: Int, issueId: Int): File

    fun getIssueFile(publicationId: Int, issueId: Int, fileName: String): File

    fun getIssueDir(publicationId: Int, issueId: Int): File

    fun uncompressReaderFiles()

    fun createStoryHtmlFile(publicationId: Int, issueId: Int, storyDto: StoryDto)
}
