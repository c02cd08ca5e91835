/*
 * Supplies the player's platform pieces: a new ExoPlayer per call, one lazily created media
 * session, focus handling and the notification. prepareAudioFocusRequestIfPossible must run before
 * requestAudioFocus or abandonAudioFocus, since both use the listener and request it stores. From
 * VERSION_CODES.O the AudioFocusRequest is used, and before that the stream-based calls.
 */
package com.calnovo.sdk.tts.presentation.presenter

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.calnovo.sdk.R
import com.calnovo.sdk.tts.player.NotificationPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

/**
 * The Android side of the article player: the ExoPlayer instance and its data sources, the media
 * session, audio focus, the playback notification and the cover bitmaps it shows.
 */
class ArticlePlayerResourceManager(private val context: Application) {

    private val audioManager = context.getSystemService(AudioManager::class.java)
    /**
     * Created on first use and shared by every activation; lazy keeps the same instance even after
     * releaseMediaSession.
     */
    private val mediaSession by lazy { MediaSessionCompat(context, NotificationPlayer.TAG) }
    /**
     * Set by prepareAudioFocusRequestIfPossible; null until then.
     */
    private var focusListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * Built only from VERSION_CODES.O; it stays null on older devices, which use the listener
     * instead.
     */
    private var focusRequest: AudioFocusRequest? = null

    /**
     * Lazily created once and reused for every media source.
     */
    val dataSourceFactory: DataSource.Factory by lazy { DefaultDataSourceFactory(context) }

    /**
     * Builds a new player on every call; the caller owns it and must release it.
     */
    fun getPlayer(): SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()

    fun setMediaSession(player: SimpleExoPlayer) {
        mediaSession.isActive = true
    }

    fun unsetMediaSession() {
        mediaSession.isActive = false
    }

    fun releaseMediaSession() = mediaSession.release()

    fun getMediaToken(): MediaSessionCompat.Token = mediaSession.sessionToken

    /** The music stream's volume as a fraction of its maximum, the scale the player's volume uses. */
    fun getCurrentVolume(): Float {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // A zero maximum returns 0 instead of dividing by zero; for example, volume 7 of a maximum
        // of 15 gives about 0.47.
        return if (max > 0) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / max else 0F
    }

    /**
     * Gaining focus recovers the volume and resumes, a transient loss pauses keeping the focus, a
     * lasting loss pauses and gives it up, and a loss that allows ducking lowers the volume.
     */
    fun prepareAudioFocusRequestIfPossible(
        onResume: () -> Unit,
        onPause: (Boolean) -> Unit,
        onRecoverVolume: () -> Unit,
        onLowerVolume: () -> Unit
    ) {
        val listener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                // Volume is restored before resuming, undoing any earlier duck.
                AudioManager.AUDIOFOCUS_GAIN -> {
                    onRecoverVolume()
                    onResume()
                }
                AudioManager.AUDIOFOCUS_LOSS -> onPause(false)
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> onPause(true)
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> onLowerVolume()
            }
        }
        // Stored for the older request and abandon calls, which pass the listener directly.
        focusListener = listener
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Requests lasting focus for speech in media usage, with the listener attached to this
            // request.
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build()
                )
                .setOnAudioFocusChangeListener(listener)
                .build()
        }
    }

    /** Runs [onGranted] only when the audio focus is granted. */
    fun requestAudioFocus(onGranted: () -> Unit) {
        val request = focusRequest
        // Uses the prepared request when there is one from VERSION_CODES.O; otherwise it makes the
        // stream-based call with the stored listener.
        val result = if (request != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(request)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
        // Any other result, such as failed, does not run onGranted.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) onGranted()
    }

    fun abandonAudioFocus() {
        val request = focusRequest
        // Abandons through the same path used to request, so the system matches the request or
        // listener it holds.
        if (request != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(request)
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(focusListener)
        }
    }

    /**
     * Creates the channel from NotificationPlayer's id, name and description resources; the
     * adapter supplies title, text and artwork.
     */
    fun createNotificationManager(
        descriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter
    ): PlayerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(
        context,
        NotificationPlayer.CHANNEL_ID,
        NotificationPlayer.getCHANNEL_NAME_RES(),
        NotificationPlayer.getCHANNEL_DESCRIPTION_RES(),
        NotificationPlayer.NOTIFICATION_ID,
        descriptionAdapter
    )

    /**
     * Removes the notification posted under the same id the manager was created with.
     */
    fun cancelNotification() = NotificationManagerCompat.from(context).cancel(NotificationPlayer.NOTIFICATION_ID)

    /** Loads the cover; call it off the main thread. */
    fun getCover(cover: Uri): Bitmap = Glide.with(context).asBitmap().load(cover).submit().get()

    /**
     * The result is nullable because decodeResource can return null.
     */
    fun getCoverPlaceholder(): Bitmap? = BitmapFactory.decodeResource(context.resources, R.drawable.placeholder)
}
