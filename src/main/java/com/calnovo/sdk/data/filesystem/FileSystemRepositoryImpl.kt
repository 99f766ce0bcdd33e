/*
 * Maps publications, issues, stories, PDF pages, ads, articles and reader assets to File paths
 * under one base directory, and creates, measures and deletes those trees. Each path is built by
 * chaining getters: base dir, Magazines, publication id, issue id, then a story id or the pdfs and
 * ads folders. The base directory is resolved once and cached, preferring app-specific external
 * storage and falling back to internal files. Story HTML is generated and written on a task
 * started through TaskLauncher.
 */
package com.calnovo.sdk.data.filesystem

import android.content.Context
import android.os.Environment
import android.util.Log
import app.coroutine.TaskLauncher
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.reader.createStoryHtmlFileData
import com.calnovo.sdk.reader.uncompressReaderFiles
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.Locale

internal class FileSystemRepositoryImpl(
    private val context: Context
) : FileSystemRepository {

    /**
     * Null until the first getBaseDir call resolves and caches the base directory.
     */
    private var baseDirectory: File? = null

    @Throws(IOException::class)
    override fun deleteDirectoryFiles() {
        deleteDirectoryContents(getPublicationsDir())
    }

    override fun deleteDirectoryContents(directory: File): Boolean {
        // A non-directory returns false untouched. For a directory, the result is that of the last
        // child processed, so an empty directory returns false.
        if (!directory.isDirectory) return false
        var deleted = false
        for (file: File in directory.listFiles()) {
            deleted = deleteRecursive(file)
        }
        return deleted
    }

    override fun deletePublication(publicationId: Int): Boolean {
        val publicationDir = getPublicationDir(publicationId)
        // A missing directory counts as already deleted, so repeated calls return true.
        if (!publicationDir.exists()) return true
        return deleteRecursive(publicationDir)
    }

    override fun deleteIssue(publicationId: Int, issueId: Int): Boolean {
        val issueDir = getIssueDir(publicationId, issueId)
        if (!issueDir.exists()) return true
        return deleteRecursive(issueDir)
    }

    /**
     * Deletes children depth-first before the directory itself, because File.delete fails on a
     * non-empty directory. all stops at the first child that fails, and a null listing counts as
     * success.
     */
    private fun deleteRecursive(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory == null) return false
        val deleteComplete = if (fileOrDirectory.isDirectory) fileOrDirectory.listFiles()?.all {
            deleteRecursive(it)
        } ?: true else true
        return deleteComplete && fileOrDirectory.delete()
    }

    override fun delete(file: File): Boolean = file.delete()

    override fun createIssueStructure(publicationId: Int, issueId: Int, stories: List<StoryDto>): Boolean {
        // The && short-circuits, so once one directory fails, later createDirs calls are skipped
        // and the result stays false.
        var result = createDirs(getIssueDir(publicationId, issueId)) &&
                createDirs(getAdsDir(publicationId, issueId)) &&
                createDirs(getPdfDir(publicationId, issueId))
        for (story: StoryDto in stories) {
            result = result && createDirs(getStoryDir(publicationId, issueId, story.id))
        }
        return result
    }

    /**
     * True if the directory already exists or mkdirs created it with its parents. A path taken by
     * a plain file returns false.
     */
    override fun createDirs(file: File): Boolean = file.isDirectory || file.mkdirs()

    override fun removePdfFiles(publicationId: Int, issueId: Int) {
        val pdfDir = getPdfDir(publicationId, issueId)
        if (pdfDir.exists()) {
            // Matches files such as "000001.pdf" whose extension is pdf
            val isPdfFile: (File) -> Boolean = { file ->
                file.isFile && file.name.replace("^\\d*[.]".toRegex(), "")
                    .equals(PDF_EXT, ignoreCase = true)
            }
            // all_pages.pdf does not reduce to "pdf" and the thumbs folder is not a file, so both
            // survive while numbered pages are removed.
            for (file: File in pdfDir.listFiles(isPdfFile)) file.delete()
        }
    }

    override fun getBaseDirFromIssueDir(issueDir: File): File {
        var dir = issueDir
        // Climbs parents until the path contains .resources, which stops at the base directory.
        // The input must lie under it.
        while (!dir.path.contains(BASE_DIR)) {
            dir = dir.parentFile
        }
        return dir
    }

    override fun putContentInFile(content: String, where: File) {
        try {
            var doesExist = where.exists()
            // Creates missing parent directories first so createNewFile can succeed. Exceptions
            // are only logged, so callers cannot tell a failed write.
            if (!doesExist) {
                createDirs(where.parentFile)
                doesExist = where.createNewFile()
            }
            if (doesExist) {
                val stream = FileOutputStream(where)
                // toByteArray encodes as UTF-8, and FileOutputStream truncates an existing file
                // instead of appending.
                stream.write(content.toByteArray())
                stream.close()
            } else {
                Log.e(TAG, "Error creating index.html story file")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error creating index.html story file: ${e.message}")
        }
    }

    override fun getFileNameFromUrl(url: URL): String {
        val urlString = url.file
        // Keeps the text after the last slash and cuts it at the first '?' and then '#'. For
        // example, "/img/photo.jpg?w=100" yields "photo.jpg".
        return urlString.substring(urlString.lastIndexOf('/') + 1).split("\\?".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()[0].split("#"
                .toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
    }

    override fun isDirectory(file: File): Boolean = file.isDirectory

    override fun deleteRecursively(file: File) { file.deleteRecursively() }

    override fun listFiles(file: File): Array<File>? = file.listFiles()

    override fun exists(file: File): Boolean = file.exists()

    @Throws(IllegalArgumentException::class)
    override fun sizeOfDirectory(directory: File): Long {
        // Both checks throw IllegalArgumentException through require.
        require(directory.exists()) { "$directory does not exist" }
        require(directory.isDirectory) { "$directory is not a directory" }

        var size: Long = 0

        // Recurses into subdirectories and adds only file lengths, and an unreadable listing
        // yields 0. For example, a 10-byte file plus a subfolder holding a 5-byte file gives 15.
        for (file: File? in directory.listFiles() ?: return 0) {
            size += if (file?.isDirectory == true) {
                sizeOfDirectory(file)
            } else file?.length() ?: 0
        }

        return size
    }

    /**
     * The mask pads the page to six digits, so page 12 maps to pdfs/000012.pdf, the pattern
     * removePdfFiles deletes.
     */
    override fun getPdfFile(publicationId: Int, issueId: Int, pageNumber: Int): File =
        File(getPdfDir(publicationId, issueId), String.format(Locale.getDefault(), PDF_FILE_MASK, pageNumber))

    override fun getPdfThumbFile(publicationId: Int, issueId: Int, pageNumber: Int): File =
        File(
            getPdfThumbsDir(publicationId, issueId),
            String.format(Locale.getDefault(), PDF_THUMB_MASK, pageNumber)
        )

    override fun getPdfDir(publicationId: Int, issueId: Int): File = File(getIssueDir(publicationId, issueId), PDF_DIR)

    override fun getReaderDir(): File = getBaseSubDirectory(READER_DIR)

    override fun getStoryFile(publicationId: Int, issueId: Int, storyId: Int, fileName: String): File =
        File(getStoryDir(publicationId, issueId, storyId), fileName)

    override fun getStoryDir(publicationId: Int, issueId: Int, storyId: Int): File =
        File(getIssueDir(publicationId, issueId), storyId.toString())

    override fun getTemplateImagesDir(): File = File(getReaderDir(), TEMPLATE_IMAGES_DIR)

    override fun getFontsDir(): File = File(getReaderDir(), FONTS_DIR)

    override fun getPublicationsDir(): File = getBaseSubDirectory(PUBLICATION_DIR)

    override fun getArticleDir(): File = File(getPublicationsDir(), ARTICLE_DIR)

    override fun getPreviewArticleDir(): File = File(getPublicationsDir(), PREVIEW_ARTICLE_DIR)

    override fun getArticleFile(publicationId: Int, issueId: Int, articleId: Int): File =
        File(getArticleDir(), getArticleFileName(publicationId, issueId, articleId))

    override fun getPreviewArticleFile(publicationId: Int, articleId: Int): File =
        File(getPreviewArticleDir(), getPreviewArticleFileName(articleId, publicationId))

    override fun getBaseDir(): File = baseDirectory ?: createBaseDirectory().also {
        baseDirectory = it
    }

    override fun getPdfFullFile(publicationId: Int, issueId: Int): File =
        File(getPdfDir(publicationId, issueId), PDF_FULL_FILE_NAME)

    /**
     * Creates the thumbs directory on access, so thumbnail files can be written without a separate
     * createDirs call.
     */
    override fun getPdfThumbsDir(publicationId: Int, issueId: Int): File =
        File(getPdfDir(publicationId, issueId), PDF_THUMBS_DIR).apply { if (!exists()) mkdirs() }

    override fun getPublicationDir(publicationId: Int): File =
        File(getPublicationsDir(), publicationId.toString())

    override fun getAdsFile(publicationId: Int, issueId: Int, file: String): File =
        File(File(getIssueDir(publicationId, issueId), AD_DIR), file)

    override fun getAdsDir(publicationId: Int, issueId: Int): File =
        File(getIssueDir(publicationId, issueId), AD_DIR)

    override fun getIssueFile(publicationId: Int, issueId: Int, fileName: String): File =
        File(getIssueDir(publicationId, issueId), fileName)

    /**
     * Publication 3, issue 41 resolves to <base>/Magazines/3/41.
     */
    override fun getIssueDir(publicationId: Int, issueId: Int): File =
        File(getPublicationDir(publicationId), issueId.toString())

    private fun getBaseSubDirectory(path: String): File = File(getBaseDir(), path)

    /**
     * Publication 3, issue 41, article 7 gives article_3_7_41.html, with the article id placed
     * before the issue id.
     */
    private fun getArticleFileName(publicationId: Int, issueId: Int, articleId: Int): String =
        ARTICLE_FILE_PREF + publicationId + "_" + articleId + "_" + issueId + ".$HTML_EXT"

    /**
     * Parameters arrive article first, but the name puts the publication first: article 7 of
     * publication 3 gives preview_3_7.html.
     */
    private fun getPreviewArticleFileName(articleId: Int, publicationId: Int): String =
        PREVIEW_ARTICLE_FILE_PREF + publicationId + "_" + articleId + ".$HTML_EXT"

    private fun createBaseDirectory(): File {
        var baseDirectory: File? = null
        // getExternalFilesDir can still return null while media is mounted, and that case falls
        // through to internal storage.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            baseDirectory = context.getExternalFilesDir(BASE_DIR)
        }
        if (baseDirectory == null) {
            baseDirectory = File(context.filesDir, BASE_DIR)
        }

        if (!baseDirectory.exists()) {
            // A single mkdir is used because the parent is the app's files directory or external
            // files root.
            baseDirectory.mkdir()
        }

        return baseDirectory
    }

    override fun uncompressReaderFiles() {
        uncompressReaderFiles(context)
    }

    override fun createStoryHtmlFile(publicationId: Int, issueId: Int, storyDto: StoryDto) {
        // Returns before the file is written, and write errors are only logged inside
        // putContentInFile.
        TaskLauncher.launchTask({
            val storyDir = getStoryDir(publicationId, issueId, storyDto.id)
            val storyFile = File(storyDir, READER_HTML_FILE)
            val fileContent = createStoryHtmlFileData(storyDto.content, storyDto.template.cssList)
            putContentInFile(fileContent, storyFile)
        })
    }
}

/**
 * Layout below the base directory: Magazines/<publication>/<issue> holds pdfs, ads and one folder
 * per story id, while Reader holds images and fonts.
 */
private const val PUBLICATION_DIR = "Magazines"

private const val ARTICLE_FILE_PREF = "article_"

private const val PREVIEW_ARTICLE_FILE_PREF = "preview_"

private const val PDF_FILE_MASK = "%06d.pdf"

private const val PDF_THUMB_MASK = "%06d.jpg"

private const val AD_DIR = "ads"

private const val PDF_FULL_FILE_NAME = "all_pages.pdf"

private const val PDF_THUMBS_DIR = "thumbs"

private const val BASE_DIR = ".resources"

private const val PDF_DIR = "pdfs"

private const val READER_DIR = "Reader"

private const val TEMPLATE_IMAGES_DIR = "images"

private const val FONTS_DIR = "fonts"

private const val ARTICLE_DIR = "articles"

private const val PREVIEW_ARTICLE_DIR = "preview"

private const val PDF_EXT = "pdf"

private const val THUMB_EXT = "jpg"

private const val HTML_EXT = "html"

private val TAG: String = FileSystemRepositoryImpl::class.java.name

/**
 * Name of the generated page inside each story directory. It is the only top-level constant here
 * that is not private.
 */
const val READER_HTML_FILE = "story.html"
