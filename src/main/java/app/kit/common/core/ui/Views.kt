/*
 * Thin aliases: each function forwards straight to the imported helper it wraps and adds no logic
 * of its own.
 */
package app.kit.common.core.ui

import android.view.View
import f.k.d.c.ui.gone
import f.k.d.c.ui.invisible
import f.k.d.c.ui.visible

/** The caller names of the visibility helpers in f.k.d.c.ui. */
fun View.makeVisible() = visible()

fun View.makeInvisible() = invisible()

fun View.makeGone() = gone()
