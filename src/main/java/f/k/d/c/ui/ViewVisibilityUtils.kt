/*
 * Sets a view's visibility. show and visible both set VISIBLE, hide and gone both set GONE, and
 * invisible hides the view while keeping its space. The same calls come as extensions, as
 * Java-named top-level functions, and as members of ViewVisibilityUtils that accept null.
 */
package f.k.d.c.ui

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setInvisible() = invisible()

/** True when the view is not shown (gone or invisible), the opposite of [show]. */
val View.isHidden: Boolean
    get() = visibility != View.VISIBLE

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

/**
 * The same visibility helpers for callers that name the views as arguments; a null view is left alone.
 */
object ViewVisibilityUtils {

    fun show(view: View?) {
        view?.show()
    }

    fun hide(view: View?) {
        view?.hide()
    }

    fun visible(view: View?) {
        view?.visible()
    }

    fun setVisible(view: View?) = visible(view)

    fun gone(view: View?) {
        view?.gone()
    }

    fun invisible(view: View?) {
        view?.invisible()
    }

    fun setInvisible(view: View?) = invisible(view)
}

/**
 * True only for GONE: an INVISIBLE view is not gone, although isHidden is true for it.
 */
fun View.isGone() = visibility == View.GONE
