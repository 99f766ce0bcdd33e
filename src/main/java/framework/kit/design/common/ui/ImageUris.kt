/*
 * Same as toUri: null or empty text gives Uri.EMPTY.
 */
package framework.kit.design.common.ui

import android.net.Uri
import f.k.d.c.ui.toUri

fun String?.toImageUri(): Uri = toUri()
