/*
 * Receives a loaded cover bitmap, stores it as the description adapter's readyCover first, then
 * hands the same bitmap to the notification manager's bitmap callback.
 */
package com.calnovo.sdk.tts.presentation.presenter

import android.graphics.Bitmap
import com.google.android.exoplayer2.ui.PlayerNotificationManager

internal class CoverReadyHandler(
    private val adapter: ArticlePlayerPresenter.DescriptionAdapter,
    private val callback: PlayerNotificationManager.BitmapCallback
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        adapter.readyCover = bitmap
        callback.onBitmap(bitmap)
    }
}
