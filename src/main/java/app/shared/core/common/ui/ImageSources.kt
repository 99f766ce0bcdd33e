package app.shared.core.common.ui

import android.net.Uri
import f.k.d.c.ui.toUri

/**
 * An image address as the image loader takes it; an empty address gives Uri.EMPTY.
 */
fun String?.toImageSource(): Uri = toUri()
