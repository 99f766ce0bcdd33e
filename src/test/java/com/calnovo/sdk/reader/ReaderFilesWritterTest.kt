/*
 * Checks the files the article reader works from. FileSystemRepositoryImpl unpacks the reader's
 * files into getReaderDir; createStoryHtmlFileData builds a story page linked to them;
 * replaceFontsIn and replaceImagesIn rewrite the url paths in downloaded CSS; and
 * replaceImagePathsIn reduces image URLs to bare file names.
 */
package com.calnovo.sdk.reader

import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReaderFilesWritterTest {

    private val fileSystem = FileSystemRepositoryImpl(RuntimeEnvironment.getApplication())

    @Test
    fun unpacksTheReaderFilesOnceAndKeepsExistingCopies() {
        fileSystem.uncompressReaderFiles()
        val readerDir = fileSystem.getReaderDir()
        val script = File(readerDir, "reader.js")
        assertTrue(script.length() > 0)
        assertTrue(File(readerDir, "local.css").exists())

        // Overwriting reader.js and unpacking again shows that a second call keeps files that
        // already exist.
        script.writeText("kept")
        fileSystem.uncompressReaderFiles()
        assertEquals("kept", script.readText())
    }

    @Test
    fun storyHtmlLinksTheReaderFilesAndLocalImages() {
        // reader.js is linked through a relative path to the shared Reader folder, a stylesheet
        // URL becomes just its file name, "/" gives no link, and the image source is cut down to
        // pic.jpg.
        val html = createStoryHtmlFileData(
            "<div><p>Text</p><img src=\"http://cdn/a/b/pic.jpg\"/></div>",
            listOf("http://cdn/css/theme/style.css", "/"))
        assertTrue(html.contains("<script src=\"./../../../../Reader/reader.js\">"))
        assertTrue(html.contains("href=\"./style.css\""))
        // local.css and style.css; a path with no file name gets no link.
        assertEquals(2, Regex("rel=\"stylesheet\"").findAll(html).count())
        assertTrue(html.contains("<img src=\"pic.jpg\"/>"))
        assertFalse(html.contains("http://cdn/a/b/"))
    }

    @Test
    fun downloadedStylesPointAtTheSharedReaderFolders() {
        val dir = fileSystem.getReaderDir().apply { mkdirs() }
        val fonts = File(dir, "font.css").apply { writeText("src: url(fonts/a.ttf);\nb {}") }
        val style = File(dir, "style.css").apply { writeText("background: url(images/bg.png);") }
        assertTrue(isFontsFile(fonts.path) && isStyleFile(style.path))

        // fonts/a.ttf and images/bg.png gain the same ./../../../../Reader/ prefix, and each line
        // written back ends with a newline.
        replaceFontsIn(fonts)
        replaceImagesIn(style)
        assertEquals("src: url(./../../../../Reader/fonts/a.ttf);\nb {}\n", fonts.readText())
        assertEquals("background: url(./../../../../Reader/images/bg.png);\n", style.readText())
    }

    @Test
    fun malformedStoryMarkupStillLinksItsImagesAndEnds() {
        // An undeclared entity the parser reads past, then a stray "<" at the end it cannot.
        val content = "<div><p>Caf&eacute; prices</p><img src=\"http://cdn/a/b/pic.jpg\"/></div><"
        var linked: String? = null
        // Runs on a daemon thread joined for up to 30 seconds, so a parser that never ends leaves
        // linked null and the assertion fails without hanging the run.
        Thread { linked = replaceImagePathsIn(content) }.apply { isDaemon = true; start(); join(30_000) }
        assertEquals(content.replace("http://cdn/a/b/", ""), linked)
    }
}
