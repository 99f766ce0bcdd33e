/*
 * Loads remote images into ImageViews with Glide. Each request uses a placeholder while loading
 * and on error, applies optional bitmap transformations, and adds a thumbnail request built from
 * the same source. Empty sources are logged and skipped before any request is made. The variants
 * differ in whether a listener is attached, whether the decoded size is capped against the heap,
 * and whether a time-based signature keeps the main request from matching earlier cache entries. A
 * view can also be drawn into a bitmap, and the ImageLoader object and the nullable-Uri functions
 * forward to these extensions, mapping null to Uri.EMPTY.
 */
package f.k.d.c.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.sdk.resources.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Evaluates to ImageView's simple class name, "ImageView".
 */
private val TAG = ImageView::class.java.simpleName

/**
 * Caps a pixel size at the square root of one sixteenth of the current heap size (totalMemory, not
 * maxMemory); a square of that side at 4 bytes per pixel uses a quarter of the heap. With a 64 MiB
 * heap, 67,108,864 / 16 = 4,194,304, whose root is 2048: a size of 3000 becomes 2048, and 1000
 * stays 1000.
 */
private fun Int.clampImageSize() = min(
    this,
    sqrt(Runtime.getRuntime().totalMemory().toDouble() / 16).roundToInt())

/**
 * Builds new options on each call; the same placeholder drawable serves for loading and for
 * errors, and the transformations go to transform().
 */
private fun buildRequestOptions(vararg transformations: BitmapTransformation) =
        RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .transform(*transformations)

fun ImageView.loadSource(remoteSource: Uri, requestListener: RequestListener<Drawable>?, vararg transformations: BitmapTransformation) {
    // Returns before any Glide call, so the view keeps its current image, any earlier request on
    // it is not cancelled, and the listener is never called.
    if (!remoteSource.isNotEmpty()) {
        Log.w(TAG, "Unable to load Remote resource (URL is EMPTY)")
        return
    }

    // A second request for the same source with the same options is passed to thumbnail().
    val thumbnailRequest = Glide
            .with(this.context)
            .load(remoteSource)
            .apply(buildRequestOptions(*transformations))
            .transition(DrawableTransitionOptions())

    // into(this) replaces any earlier Glide request on this view, and Glide.with(context) ties the
    // request to that context's lifecycle.
    Glide
            .with(this.context)
            .load(remoteSource)
            .apply(buildRequestOptions(*transformations))
            .transition(DrawableTransitionOptions())
            .thumbnail(thumbnailRequest)
            .apply {
                // The listener is added only when it is non-null, and only to the main request,
                // not the thumbnail.
                requestListener?.also {
                    listener(requestListener)
                }
            }
           .into(this)
}

/**
 * The main request is capped at maxSize by maxSize pixels, and the request passed to thumbnail() is capped
 * the same way.
 */
fun ImageView.loadMemorySafeSource(remoteSource: Uri, vararg transformations: BitmapTransformation) {
    if (!remoteSource.isNotEmpty()) {
        Log.w(TAG, "Unable to load Remote resource (URL is EMPTY)")
        return
    }

    // The dimension in pixels is truncated to an Int, then clamped; for example, 1200.7 px gives
    // 1200, which is kept unless the heap bound is lower.
    val maxSize = context.resources.getDimension(R.dimen.zsdk_scaled_down_image_max_size).toInt().clampImageSize()

    // override() sets the decode target to maxSize by maxSize instead of the view's measured size.
    val thumbnailRequest = Glide
            .with(this.context)
            .load(remoteSource)
            .apply(buildRequestOptions(*transformations))
            .override(maxSize, maxSize)
            .transition(DrawableTransitionOptions())

    Glide
            .with(this.context)
            .load(remoteSource)
            .apply(buildRequestOptions(*transformations))
            .override(maxSize, maxSize)
            .transition(DrawableTransitionOptions())
            .thumbnail(thumbnailRequest)
            .into(this)
}

fun ImageView.loadSource(remoteSource: Uri, vararg transformations: BitmapTransformation) {
    loadSource(remoteSource, null, *transformations)
}

/**
 * This overload wins over ImageView.loadSource when the receiver's static type is
 * AppCompatImageView and no listener is passed.
 */
fun AppCompatImageView.loadSource(remoteSource: Uri, vararg transformations: BitmapTransformation) {
    if (!remoteSource.isNotEmpty()) {
        Log.w(TAG, "Unable to load Remote resource (URL is EMPTY)")
        return
    }

    // The main request's signature is the current time in milliseconds, so its cache key changes
    // on each call; the thumbnail request has no signature.
    Glide
            .with(this.context)
            .load(remoteSource)
            .apply(buildRequestOptions(*transformations))
            .transition(DrawableTransitionOptions())
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .thumbnail(Glide
                    .with(this.context)
                    .load(remoteSource)
                    .apply(buildRequestOptions(*transformations))
                    .transition(DrawableTransitionOptions()))
            .into(this)
}

fun View.takeScreenshotOfView(): Bitmap {
    // createBitmap throws unless width and height are both above zero, and both are 0 before
    // layout. ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 view needs 8,294,400 bytes.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

/**
 * A null source is skipped like an empty one.
 */
fun ImageView.loadSourceWithoutListener(uri: Uri?, vararg transformations: BitmapTransformation) {
    loadSource(uri ?: Uri.EMPTY, null, *transformations)
}

/**
 * A null roundedCorners becomes an empty array, so the load runs with no transformation.
 */
fun loadSourceWithoutListener(view: ImageView, uri: Uri?, roundedCorners: BitmapTransformation? = null) {
    view.loadSourceWithoutListener(uri, *listOfNotNull(roundedCorners).toTypedArray())
}

/**
 * loadSource returns Unit, so the elvis branch runs only when the cast fails: an
 * AppCompatImageView gets the time-signature load, and any other ImageView gets the plain one.
 */
fun ImageView.loadSourceWithSignature(uri: Uri?) {
    (this as? AppCompatImageView)?.loadSource(uri ?: Uri.EMPTY) ?: loadSourceWithoutListener(uri)
}

/**
 * Scales first, then applies the other transformation (for example rounded corners on the
 * cropped image).
 */
fun ImageView.loadSourceWithSignature(source: Uri, transformations: BitmapTransformation, scaleType: BitmapTransformation) =
    loadSource(source, scaleType, transformations)

/**
 * The image helpers for callers that name the view as an argument.
 */
object ImageLoader {

    fun loadSource(imageView: ImageView, uri: Uri, requestListener: RequestListener<Drawable>?, vararg transformations: BitmapTransformation) =
        imageView.loadSource(uri, requestListener, *transformations)

    fun loadSourceWithoutListener(imageView: ImageView, cover: Uri?, vararg transformations: BitmapTransformation) =
        imageView.loadSourceWithoutListener(cover, *transformations)

    fun loadSourceWithSignature(imageView: ImageView, uri: Uri?) = imageView.loadSourceWithSignature(uri)

    // Unlike the extension it calls, this accepts a null uri and maps it to Uri.EMPTY.
    fun loadScaledSource(imageView: ImageView, uri: Uri?, vararg transformations: BitmapTransformation) =
        imageView.loadMemorySafeSource(uri ?: Uri.EMPTY, *transformations)

    // The AppCompatImageView parameter type selects the time-signature overload of loadSource.
    fun load(imageView: AppCompatImageView, uri: Uri) = imageView.loadSource(uri)

    fun takeScreenshot(view: View): Bitmap = view.takeScreenshotOfView()
}
