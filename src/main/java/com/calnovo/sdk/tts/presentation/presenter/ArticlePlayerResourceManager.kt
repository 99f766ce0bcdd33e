/*
 * Owns the audio-side Android objects of the article player and exposes them to the presenter
 * through small calls. The player, the data source factory, the media session and the cover
 * placeholder are lazy: each is created on first access and then reused. Focus handling has an
 * order: prepareAudioFocusRequestIfPossible stores the request and its listener, and
 * requestAudioFocus and abandonAudioFocus then use it. The ducked flag carries state from one
 * focus event to the next.
 */
package com.calnovo.sdk.tts.presentation.presenter

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.session.MediaSession
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.calnovo.sdk.R
import com.calnovo.sdk.tts.player.NotificationPlayer

/**
 * The Android resources the article player needs: the player, the volume, audio focus, the media
 * session, the playback notification and the cover picture.
 */
class ArticlePlayerResourceManager(private val context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Created on first use by mediaToken, setMediaSession, unsetMediaSession or
     * releaseMediaSession, with NotificationPlayer.TAG as its tag.
     */
    private val mediaSession by lazy { MediaSession(context, NotificationPlayer.TAG) }
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * True only between a can-duck loss and the next gain, where it decides which gain callback
     * runs.
     */
    private var ducked = false

    val player: SimpleExoPlayer by lazy { SimpleExoPlayer.Builder(context).build() }

    /**
     * NotificationPlayer.TAG is passed to DefaultDataSourceFactory as the user agent string.
     */
    val dataSourceFactory: DataSource.Factory by lazy { DefaultDataSourceFactory(context, NotificationPlayer.TAG) }

    val mediaToken: MediaSession.Token
        get() = mediaSession.sessionToken

    /**
     * The music stream's volume as a share of its maximum, from 0 to 1 like the player's.
     */
    val currentVolume: Float
        get() {
            val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // With a maximum of 15 and a volume of 6 this gives 0.4, and a zero maximum returns 0
            // instead of dividing.
            return if (max > 0) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / max else 0f
        }

    val coverPlaceholder: Bitmap? by lazy {
        // Null when the drawable cannot be loaded; otherwise it is rendered once.
        ContextCompat.getDrawable(context, R.drawable.ic_voice_over)?.toBitmap()
    }

    /**
     * Creates the notification channel from the NotificationPlayer ids and posts under
     * NOTIFICATION_ID, which is the id cancelNotification removes.
     */
    fun createNotificationManager(adapter: PlayerNotificationManager.MediaDescriptionAdapter): PlayerNotificationManager =
        PlayerNotificationManager.createWithNotificationChannel(
            context,
            NotificationPlayer.CHANNEL_ID,
            NotificationPlayer.CHANNEL_NAME_RES,
            NotificationPlayer.CHANNEL_DESCRIPTION_RES,
            NotificationPlayer.NOTIFICATION_ID,
            adapter
        ).apply { setSmallIcon(R.drawable.ic_voice_over) }

    fun cancelNotification() {
        NotificationManagerCompat.from(context).cancel(NotificationPlayer.NOTIFICATION_ID)
    }

    /**
     * Builds the focus request: a lasting loss pauses and gives focus up, a passing loss pauses
     * and keeps it, a loss that lets others duck lowers the volume, and regaining focus brings
     * the volume back or plays again.
     */
    fun prepareAudioFocusRequestIfPossible(
        onGain: () -> Unit,
        onLoss: (Boolean) -> Unit,
        onGainTransient: () -> Unit,
        onLossTransient: () -> Unit
    ) {
        audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setOnAudioFocusChangeListener { focusChange ->
                when (focusChange) {
                    // A can-duck loss sets ducked, so the next gain calls onGainTransient and
                    // clears the flag; a gain after any other loss calls onGain, and those losses
                    // leave ducked unchanged.
                    AudioManager.AUDIOFOCUS_GAIN -> if (ducked) {
                        ducked = false
                        onGainTransient()
                    } else {
                        onGain()
                    }
                    // onLoss receives false for a lasting loss and true for a transient one.
                    AudioManager.AUDIOFOCUS_LOSS -> onLoss(false)
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> onLoss(true)
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        ducked = true
                        onLossTransient()
                    }
                }
            }
            .build()
    }

    /**
     * Runs onGranted only when the system grants the focus.
     */
    fun requestAudioFocus(onGranted: () -> Unit) {
        val request = audioFocusRequest
        val result = if (request != null) {
            audioManager.requestAudioFocus(request)
        } else {
            // Before prepareAudioFocusRequestIfPossible has run there is no request, so onGranted
            // runs without asking the system.
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) onGranted()
    }

    fun abandonAudioFocus() {
        // Does nothing when no request was prepared.
        audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
    }

    fun setMediaSession(player: Player) {
        mediaSession.isActive = true
    }

    fun unsetMediaSession() {
        mediaSession.isActive = false
    }

    fun releaseMediaSession() {
        mediaSession.isActive = false
        // After this, the lazy property keeps returning this same released session.
        mediaSession.release()
    }

    /**
     * Loads the cover, a file or a url, on the caller's thread.
     */
    fun loadCover(uri: Uri): Bitmap = Glide.with(context).asBitmap().load(uri).submit().get()

    /**
     * Calls loadCover without switching dispatcher, so it blocks the thread the calling coroutine
     * runs on.
     */
    suspend fun getCover(uri: Uri): Bitmap = loadCover(uri)

    fun release() {
        // Gives up focus and removes the notification only; releaseMediaSession releases the
        // session separately.
        abandonAudioFocus()
        cancelNotification()
    }
}
