/*
 * Turns a File into a Uri by passing its java.net.URI string, a file: URI, to parseUri.
 */
package f.k.d.c.ui

import android.net.Uri
import java.io.File

fun File.toUri(): Uri = parseUri(this.toURI().toString())

object FileUris {
    fun toUri(file: File): Uri = file.toUri()
}
