/*
 * Holds a cover URI and, when load is awaited, suspends while the presenter's resource manager
 * fetches the cover for that URI, returning its result.
 */
package com.calnovo.sdk.tts.presentation.presenter

import android.net.Uri
import com.google.android.exoplayer2.ui.PlayerNotificationManager

internal class CoverLoader(
    private val uri: Uri,
    private val presenter: ArticlePlayerPresenter,
    private val callback: PlayerNotificationManager.BitmapCallback
) {
    suspend fun load() =
        presenter.resourceManager.getCover(uri)
}
