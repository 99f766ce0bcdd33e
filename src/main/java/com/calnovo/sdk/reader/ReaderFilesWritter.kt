/*
 * Builds the HTML pages the reader shows for stories, articles and previews, and prepares the
 * on-disk reader assets those pages link to. Each page builder writes a head that loads the reader
 * script and stylesheets from a base path chosen by page kind, then wraps the body in an
 * articleBody element. Story bodies can pass through an XML pull parse that replaces each img
 * source URL with its bare file name. On the setup side, uncompressReaderFiles unpacks a zipped
 * raw resource into the reader directory. The fonts and style css helpers rewrite relative asset
 * paths in place so those stylesheets resolve from inside the page directories.
 */
package com.calnovo.sdk.reader

import android.content.Context
import android.util.Log
import android.util.Xml
import com.calnovo.sdk.R
import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import org.xmlpull.v1.XmlPullParser

private const val DEFAULT_FONT_CSS = "default_font.css"
private const val DEFAULT_STYLE_CSS = "default_style.css"
private const val FONTS_CSS_FILENAME = "font.css"
/**
 * The absolute variants climb four directory levels, matching READER_PATH_MAGAZINES.
 */
private const val FONTS_PATH_ABSOLUTE = "./../../../../Reader/fonts/"
private const val FONTS_PATH_RELATIVE = "fonts/"
private const val IMAGES_PATH_ABSOLUTE = "./../../../../Reader/images/"
private const val IMAGES_PATH_RELATIVE = "images/"
private const val LOCAL_CSS_FILENAME = "local.css"
private const val READER_JS_FILENAME = "reader.js"
/**
 * Article pages reach the reader assets two levels up, magazine pages four.
 */
private const val READER_PATH_ARTICLE = "./../../Reader/"
private const val READER_PATH_MAGAZINES = "./../../../../Reader/"
private const val STYLE_CSS_FILENAME = "style.css"
private const val TAG = "ReaderFilesWritter"

/**
 * Article pages keep both the css paths and the img URLs exactly as given.
 */
fun createArticleHtmlFileData(storyContent: String, cssList: List<String>): String =
    createStoryHtmlFileData(READER_PATH_ARTICLE, storyContent, false, cssList = cssList, relativizeCss = false)

/**
 * Always links the default font and style css. The author byline and image block are left out when
 * their strings are empty, and all values are appended as given.
 */
private fun createPreviewHtmlFileData(
    basePath: String,
    title: String,
    content: String,
    author: String,
    imagePath: String
): String {
    val htmlSource = StringBuilder()
    htmlSource.append("<DOCTYPE HTML>")
    htmlSource.append("<html>")
    htmlSource.append("<head>")
    htmlSource.append("<meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\"/>")
    htmlSource.append("<script src=\"$basePath$READER_JS_FILENAME\"></script>")
    htmlSource.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"$basePath$LOCAL_CSS_FILENAME\">")

    // Use defaults css
    htmlSource.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"$basePath$DEFAULT_FONT_CSS\">")
    htmlSource.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"$basePath$DEFAULT_STYLE_CSS\">")

    htmlSource.append("</head>")
    htmlSource.append("<body class=\"body\">")
    htmlSource.append("<articleBody>")
    htmlSource.append("<div id=\"article-body\">")
    htmlSource.append("<h1 class=\"title\">").append(title).append("</h1>")
    if (author.isNotEmpty()) {
        htmlSource.append("<div class=\"byline\">")
        htmlSource.append("<b>").append(author).append("</b>")
        htmlSource.append("</div>")
    }
    if (imagePath.isNotEmpty()) {
        htmlSource.append("<div class=\"image-block \">")
        htmlSource.append("<img src=\"").append(imagePath).append("\"></img>")
        htmlSource.append("</div>")
    }
    htmlSource.append("<div class=\"body\">")
    htmlSource.append("<p>").append(content).append("</p>")
    htmlSource.append("</div>")
    htmlSource.append("</div>")
    htmlSource.append("</articleBody>")
    htmlSource.append("</body>")
    htmlSource.append("</html>")

    return htmlSource.toString()
}

fun createPreviewStoryHtmlFileData(
    previewTitle: String,
    previewAuthor: String,
    previewContent: String,
    previewImagePath: String
): String {
    return createPreviewHtmlFileData(
        READER_PATH_ARTICLE,
        previewTitle,
        previewContent,
        previewAuthor,
        previewImagePath
    )
}

/**
 * Magazine stories get img URLs reduced to file names, and each css path is cut to "./" plus its
 * last non-empty segment.
 */
fun createStoryHtmlFileData(storyContent: String, cssList: List<String>): String =
    createStoryHtmlFileData(READER_PATH_MAGAZINES, storyContent, cssList = cssList)

/**
 * With useDefaultCss true, cssList is ignored. Otherwise each entry yields one link tag, except
 * entries that relativize to null.
 */
private fun createStoryHtmlFileData(
    basePath: String,
    content: String,
    replaceImages: Boolean = true,
    useDefaultCss: Boolean = false,
    cssList: List<String> = listOf(),
    relativizeCss: Boolean = true
): String {
    val htmlSource = StringBuilder()
    htmlSource.append("<DOCTYPE HTML>")
    htmlSource.append("<html>")
    htmlSource.append("<head>")
    htmlSource.append("<meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\"/>")
    htmlSource.append("<script src=\"$basePath$READER_JS_FILENAME\"></script>")
    htmlSource.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"$basePath$LOCAL_CSS_FILENAME\">")

    if (useDefaultCss) {
        // Use defaults css
        htmlSource.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"$basePath$DEFAULT_FONT_CSS\">")
        htmlSource.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"$basePath$DEFAULT_STYLE_CSS\">")
    } else {
        cssList.forEach { cssPath ->
            // Make it relative
            val path = if (relativizeCss) {
                // For "css/theme/main.css" the segments are css, theme and main.css, giving
                // "./main.css". "a/b/" gives "./b". An empty path or one made only of slashes
                // yields null and is dropped.
                cssPath.split("/").withIndex().findLast { it.value.isNotEmpty() }?.let { "./${it.value}" }
            } else {
                cssPath
            }
            path?.let { htmlSource.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"${it}\"/>") }
        }
    }

    htmlSource.append("</head>")
    htmlSource.append("<body>")
    htmlSource.append("<articleBody>")
    // The content is inserted raw between the articleBody tags, so it must already be markup; only
    // the image rewrite changes it.
    htmlSource.append(if (replaceImages) {
        replaceImagePathsIn(content)
    } else {
        content
    })
    htmlSource.append("</articleBody>")
    htmlSource.append("</body>")
    htmlSource.append("</html>")

    return htmlSource.toString()
}

private fun existsReaderFiles(readerDir: File): Boolean {
    val fileArray = readerDir.listFiles()
    return if (fileArray == null || fileArray.isEmpty()) {
        readerFile(readerDir).exists() &&
                File("${readerDir.name}/$LOCAL_CSS_FILENAME+").exists() &&
                File("${readerDir.name}/$DEFAULT_FONT_CSS+").exists() &&
                File("${readerDir.name}/$DEFAULT_STYLE_CSS+").exists()
    } else {
        false
    }
}

/**
 * A substring test, so "default_font.css" also counts as a fonts file.
 */
fun isFontsFile(filename: String) = filename.contains(FONTS_CSS_FILENAME)

/**
 * Likewise "default_style.css" matches, since it contains "style.css".
 */
fun isStyleFile(filename: String) = filename.contains(STYLE_CSS_FILENAME)

private fun readerFile(readerDir: File) = File("${readerDir.name}/$READER_JS_FILENAME")

/**
 * Replaces the relative fonts path in the fonts css file content by the absolute fonts path
 * to be used inside the reader html files.
 */
fun replaceFontsIn(fontsFile: File) {
    // A missing file is left alone; an existing one is rewritten in full with the updated text.
    if (fontsFile.exists()) {
        // For example "url(fonts/a.ttf)" becomes "url(./../../../../Reader/fonts/a.ttf)".
        val content = replaceRelativeByAbsolutePath(fontsFile, FONTS_PATH_RELATIVE, FONTS_PATH_ABSOLUTE)
        saveContentInFile(fontsFile, content)
    }
}

/**
 * Finds all images URLs and replaces them with the image file name.
 */
fun replaceImagePathsIn(storyContent: String): String {
    // Keyed by full URL, so an image referenced several times yields a single replacement.
    val imagePaths = mutableMapOf<String, String>()
    val parser = Xml.newPullParser()
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
    parser.setInput(ByteArrayInputStream(storyContent.toByteArray()), null)
    var eventType = parser.next()

    while (eventType != XmlPullParser.END_DOCUMENT) {
        // Remembering the position lets the catch below tell a parser that moved on from one stuck
        // on the same spot. After a recoverable error the img check is skipped for that step.
        val position = parser.lineNumber to parser.columnNumber
        try {
            eventType = parser.next()
        } catch (e: Exception) {
            // An error the parser cannot read past, which leaves it where it was, ends parsing.
            if (parser.lineNumber to parser.columnNumber == position) break
            continue
        }
        if (parser.eventType == XmlPullParser.START_TAG && parser.name == "img") {
            val total = parser.attributeCount
            var i = 0
            while (i <= total) {
                // The source is looked up by name rather than by index i, so each pass over an img
                // reads the same attribute.
                val url = parser.getAttributeValue(null, "src")
                url?.let {
                    val imageName = url.split("/")
                    if (imageName.isNotEmpty()) {
                        imagePaths.put(url, imageName[imageName.size - 1])
                    }
                }
                if (i < total) {
                    i++
                } else {
                    break
                }
            }
        }
    }

    var content = storyContent
    // Plain text replacement over the whole content, so the URL is also replaced wherever it
    // appears outside src attributes.
    imagePaths.forEach {
        // Replace the image URL by the image file name
        content = content.replace(it.key, it.value)
    }
    return content
}

/**
 * Replaces the relative images path in the style css file content by the absolute images path
 * to be used inside the reader html files.
 */
fun replaceImagesIn(styleFile: File) {
    if (styleFile.exists()) {
        val content = replaceRelativeByAbsolutePath(styleFile, IMAGES_PATH_RELATIVE, IMAGES_PATH_ABSOLUTE)
        saveContentInFile(styleFile, content)
    }
}

/**
 * Reads the given file looking for a specific path to replace it by another absolute path.
 */
private fun replaceRelativeByAbsolutePath(file: File, oldPath: String, newPath: String): String {
    // Decodes with the platform default charset and reads line by line.
    val fin = FileInputStream(file)
    val reader = BufferedReader(InputStreamReader(fin))
    val content = StringBuilder()
    var line: String? = reader.readLine()
    while (line != null) {
        if (line.contains(oldPath)) {
            content.append(line.replace(oldPath, newPath))
        } else {
            content.append(line)
        }
        // Every line, the last included, gets a "\n", so line endings come out as "\n" and the
        // result always ends with one.
        content.append("\n")
        line = reader.readLine()
    }
    reader.close()
    return content.toString()
}

/**
 * Writes the content in the specified file.
 */
private fun saveContentInFile(file: File, content: String) {
    // Opening without append truncates the file before the new bytes are written.
    val out = FileOutputStream(file)
    out.write(content.toByteArray())
    out.close()
}

/**
 * Extracts the zipped raw resource into the given directory, skipping files that already exist.
 */
private fun uncompressRawFile(context: Context, rawFileId: Int, rootReaderDir: File) {
    // Entries are read in archive order. A file entry needs its parent directory to exist already;
    // otherwise createNewFile throws and the IOException is only logged.
    val inputStream = context.resources.openRawResource(rawFileId)
    val zipInputStream = ZipInputStream(inputStream)
    var zipEntry: ZipEntry? = zipInputStream.nextEntry

    // One 1 KB buffer is reused to copy every entry.
    val buffer = ByteArray(1024)

    do {
        with(zipEntry) {
            zipEntry?.let {
                val filename = "${rootReaderDir.path}/${it.name}"
                if (!it.isDirectory) {
                    val file = File(filename)
                    // Existing files are never overwritten, so a rerun only fills in what is
                    // missing.
                    if (!file.exists()) {
                        try {
                            file.createNewFile()

                            val out = FileOutputStream(file, false)
                            var count = zipInputStream.read(buffer)
                            while (count > -1) {
                                out.write(buffer, 0, count)

                                count = zipInputStream.read(buffer)
                            }
                            out.close()
                        } catch (e: IOException) {
                            // A failing entry is logged and skipped, and extraction continues with
                            // the next one.
                            Log.e(TAG, "Error creating ${file.name} e: ${e.message}")
                        }
                    }
                } else {
                    val dir = File(filename)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                }

                zipInputStream.closeEntry()
            }
            // Advancing inside the do block means a null first entry still reaches nextEntry
            // before the loop test.
            zipEntry = zipInputStream.nextEntry
        }
    } while (zipEntry != null)

    zipInputStream.closeEntry()
}

/**
 * Uncompresses the reader files from raw resources into the reader directory.
 */
fun uncompressReaderFiles(context: Context) {
    // Extraction runs only when existsReaderFiles returns false. The directory is created first so
    // the entries land inside it.
    val readerDir = FileSystemRepositoryImpl(context).getReaderDir()
    if (!existsReaderFiles(readerDir)) {
        if (!readerDir.exists()) {
            readerDir.mkdirs()
        }
        uncompressRawFile(context, R.raw.reader_v1, readerDir)
    }
}
