/*
 * Downloads a URL to a local file. It creates any missing parent directories, streams the
 * connection's input into a sibling file with a .part suffix, and renames that file to the
 * destination once the copy has finished.
 */
package com.calnovo.sdk.domain.download

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

internal class Downloader {

    fun downloadFile(urlToDownload: URL, destination: String) {
        val connection: URLConnection = urlToDownload.openConnection()

        val inputStream: BufferedInputStream = BufferedInputStream(connection.getInputStream())

        saveToFile(inputStream, destination)
    }

    private fun saveToFile(inputStream: InputStream, destination: String) {
        val destinationFile = File(destination)
        val destinationParent = destinationFile.parentFile
        destinationParent?.mkdirs()

        // Writing to the .part name first means the final path only appears after the copy
        // completes.
        val filePart = File("$destination.part")
        copyInputStreamToFile(inputStream, FileOutputStream(filePart))
        filePart.renameTo(File(destination))
    }

    private fun copyInputStreamToFile(source: InputStream, target: FileOutputStream) {
        source.use { input ->
            target.use { output ->
                val buf = ByteArray(0x2000)
                while (true) {
                    // Reads in 8 KB chunks; a read of 0 or -1 ends the loop.
                    val bytesRead = input.read(buf).takeIf { it > 0 } ?: break
                    output.write(buf, 0, bytesRead)
                }
                output.flush()
                output.close()
            }
        }
        source.close()
    }
}
