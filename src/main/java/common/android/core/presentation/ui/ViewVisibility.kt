/*
 * Alias names for the view-visibility helpers: hiding sets GONE and showing sets VISIBLE.
 */
package common.android.core.presentation.ui

import android.view.View
import f.k.d.c.ui.gone
import f.k.d.c.ui.visible

/** The caller names of the visibility helpers in f.k.d.c.ui. */
fun View.hideView() = gone()

fun View.showView() = visible()

/**
 * Both forms would compile to a static hideView(View), so the JvmName keeps them from clashing.
 */
@JvmName("hideViewOf")
fun hideView(view: View) = view.hideView()

@JvmName("showViewOf")
fun showView(view: View) = view.showView()
