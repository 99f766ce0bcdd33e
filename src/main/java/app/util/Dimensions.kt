package app.util

import android.content.Context
import android.util.TypedValue

/**
 * Converts dpi to pixels to allow screen sizing.
 *
 * @receiver The float which is converted to pixels
 * @param context The context to access the [android.content.res.Resources]
 * @return a [Float] pixel value.
 */
fun Float.dipToPixels(context: Context): Float {
    // This scales by display density. For example 8f at density 2.0 gives 16f.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
}

/**
 * Converts dpi to pixels to allow screen sizing.
 *
 * @receiver The integer which is converted to pixels
 * @param context The context to access the [android.content.res.Resources]
 * @return a [Int] pixel value.
 */
fun Int.dipToPixels(context: Context): Int {
    // toInt truncates, so 1 dp at density 1.5 gives 1 pixel, not 2.
    return this.toFloat().dipToPixels(context).toInt()
}

fun Int.dipToPixelsInt(context: Context): Int = dipToPixels(context)

@JvmName("dipToPixelsIntOf")
fun dipToPixelsInt(dip: Int, context: Context?): Int = context?.let { dip.dipToPixels(it) } ?: dip
