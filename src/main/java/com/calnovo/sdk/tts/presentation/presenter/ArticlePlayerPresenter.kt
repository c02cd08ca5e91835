/*
 * Plays a story as synthesized speech and keeps the view, notification, media session and audio
 * focus in step with the player. initializePresenter must run first: it registers the TTS
 * listeners, builds the player and starts playback. loadStory then fetches the story text and asks
 * for synthesis. Each batch of audio files that arrives is appended to one concatenating playlist,
 * so tracks become playable while later files are still being made. Progress is reported as a
 * position across the whole playlist, using per-track start offsets, and destroyPresenter tears
 * everything down.
 */
package com.calnovo.sdk.tts.presentation.presenter

import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor
import com.calnovo.sdk.tts.domain.model.TTSAudioFile
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import com.calnovo.sdk.tts.presentation.model.Speed
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract

import coroutine.CalnovoCoroutineDispatchers
import coroutine.launchTask

import com.google.android.exoplayer2.trackselection.TrackSelectionArray

import java.lang.ref.WeakReference

import javax.inject.Inject

import com.google.android.exoplayer2.ui.PlayerNotificationManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import util.toFileUri

import com.google.android.exoplayer2.PlaybackParameters

import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray

import com.google.android.exoplayer2.audio.AudioAttributes

class ArticlePlayerPresenter @Inject constructor(
  view: ArticlePlayerContract.View,
  private val ttsInteractor: TTSInteractor,
  private val coroutineDispatchers: CalnovoCoroutineDispatchers,
  private val resourceManager: ArticlePlayerResourceManager,
  private val storyPlainContentsInteractor: StoryPlainContentsInteractor,
  private val userRepository: UserRepository
) : ArticlePlayerContract.ViewActions, BasePresenter() {

  /**
   * Every view call goes through view.get()?., so it does nothing once the reference is cleared in
   * destroyPresenter or the view has been collected.
   */
  private val view = WeakReference(view)
  /**
   * Indexed by the player's window index; a missing index is read as 0 through getOrNull.
   */
  private val cumulativeDurations = mutableListOf<Long>()
  /**
   * Created once and given to the player in initPlayer; later addMediaSources calls extend it
   * while the player is already prepared.
   */
  private val playlist = ConcatenatingMediaSource()
  /**
   * Saved by lowerVolume and at initialization, and restored by recoverVolume.
   */
  private var previousVolume = 0F
  private var totalDuration = 0L
  /**
   * Set when playback ends and cleared on a track change, so playTrack knows to start again from
   * the first track.
   */
  private var playbackFinished = false
  /**
   * Must be assigned in loadStory before initializeNotification reads it.
   */
  private lateinit var notificationDescription: DescriptionAdapter
  private var notificationManager: PlayerNotificationManager? = null

  override var audioList: TTSAudioList = TTSAudioList()
  override var currentSpeed: Speed = Speed.Normal

  /**
   * Assigned only in initPlayer, so any method that touches it before initializePresenter throws
   * UninitializedPropertyAccessException.
   */
  lateinit var player: SimpleExoPlayer

  private val audioAttributes by lazy {
    AudioAttributes.Builder()
        .setUsage(1)
        .setContentType(2)
        .build()
  }

  // Polls the player once a second and reports progress while it is playing
  private val updateProgressJob by lazy {
    // The loop runs until destroyPresenter cancels it. It reports progress only while the player
    // is playing, and reads the player on the main thread, the only one ExoPlayer accepts.
    CoroutineScope(coroutineDispatchers.main).launch {
      while (true) {
        if (player.isPlaying) updateProgressCallbackTask()
        delay(1000)
      }
    }
  }

  /**
   * Read from resourceManager on first use, when the first batch of files is loaded.
   */
  private val dataSourceFactory by lazy {
    resourceManager.dataSourceFactory
  }

  private val playerListener = object : Player.EventListener {

    // Whenever the tracks change while the player is not playing, this calls playTrack, so
    // playback continues when a newly appended file becomes current.
    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
      playbackFinished = false
      if (!player.isPlaying) playTrack()
    }

    override fun onPlayerStateChanged(
      playWhenReady: Boolean,
      playbackState: Int
    ) = when (playbackState) {
      // ended
      4 -> playbackFinished = true
      else -> {}
    }
  }

  /**
   * The description must exist before initializeNotification, which also reads the player built in
   * initializePresenter.
   */
  override fun loadStory(
    storyType: StoryType,
    publicationId: Int,
    issueId: Int,
    storyId: Int,
    storyTitle: String,
    issueTitle: String,
    publicationTitle: String,
    cover: Uri?
  ) {
    notificationDescription = DescriptionAdapter(publicationTitle, issueTitle, storyTitle, cover)
    synthFile(storyType, publicationId, issueId, storyId)
    initializeNotification()
  }

  /**
   * Has no effect unless the player is playing; passing true keeps audio focus and only drops the
   * media session and stops playing.
   */
  override fun pauseTrack(keepAudioFocus: Boolean) {
    if (player.isPlaying) {
      resourceManager.unsetMediaSession()
      player.playWhenReady = false

      if (keepAudioFocus.not()) {
        resourceManager.abandonAudioFocus()
      }
    }
  }

  /**
   * playWhenReady is set only inside the callback given to requestAudioFocus, so actual playback
   * depends on that callback running.
   */
  private fun playTrack() {
    startUpdatingCallbackWithPosition()

    if (!player.isPlaying) {
      // After playback has ended, this first seeks back to the first track's start.
      if (playbackFinished) onReplayClicked().also { playbackFinished = false }

      resourceManager.setMediaSession(player)

      resourceManager.requestAudioFocus {
        player.playWhenReady = true
      }

      checkVolume()
    }
  }

  /**
   * With MIN_VOLUME at 0, the warning appears only when the current volume is 0 or below.
   */
  private fun checkVolume() {
    if (MIN_VOLUME >= resourceManager.getCurrentVolume()) onVolumeIsZero()
  }

  override fun switchToNextSpeed() {
    currentSpeed = currentSpeed.getNext()
    setNewSpeed()
  }

  override fun onUpdatedProgress(progress: Long) {
    view.get()?.updateProgress(progress = progress, totalLength = totalDuration)
  }

  override fun onPlayPauseClicked() {
    if (player.isPlaying) {
      pauseTrack()
    } else {
      playTrack()
    }
  }

  /**
   * Progress is pushed at once rather than waiting up to a second for the polling loop.
   */
  override fun onPlayNextClicked() {
    if (player.hasNext()) player.next()
    updateProgressCallbackTask()
  }

  /**
   * On the first track, this restarts the current track instead.
   */
  override fun onPlayPreviousClicked() {
    if (player.hasPrevious()) {
      player.previous()
    } else {
      player.seekTo(0)
    }
    updateProgressCallbackTask()
  }

  override fun onReplayClicked() {
    player.seekTo(0, 0)
    updateProgressCallbackTask()
  }

  /**
   * The results are not used here; the files arrive through the listener set in
   * initializePresenter, which also hides the loading state.
   */
  override fun synthFile(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int) {
    view.get()?.showLoading()
    runTask(
      executeOnIoDispatcher = {
        val content = storyPlainContentsInteractor.getContents(storyType, publicationId, issueId, storyId)
        ttsInteractor.recordSpeech(content)
      },
      coroutineDispatchers = coroutineDispatchers
    )
  }

  /**
   * Each file is recorded in audioList and wrapped as a progressive source from its file URI, and
   * the whole batch is appended in order with one call.
   */
  private fun loadMediaFiles(audioFiles: List<TTSAudioFile>) {
    audioFiles.map {
      audioList.add(it)
      ProgressiveMediaSource.Factory(dataSourceFactory)
          .createMediaSource(MediaItem.fromUri(toFileUri(it.file)))
    }
        .let(playlist::addMediaSources)
    updateTotalDuration()
  }

  // cumulativeDurations[i] holds the start offset of track i within the whole playlist
  private fun updateTotalDuration() {
    // For durations 3000, 5000 and 2000, the offsets become 0, 3000 and 8000, and the total
    // becomes 10000.
    var previousDuration = 0L
    audioList.list.forEachIndexed { index, audio ->
      cumulativeDurations.add(index, previousDuration)
      previousDuration += audio.duration.toLong()
    }
    totalDuration = previousDuration
  }

  override fun resetSpeed() {
    currentSpeed = Speed.Normal
    setNewSpeed()
  }

  /**
   * The label is the raw speed value with an x suffix; a speed of 1.5 shows "1.5x".
   */
  private fun setNewSpeed() {
    PlaybackParameters(currentSpeed.speed).apply {
      view.get()?.setSpeedLabel("${currentSpeed.speed}x")
      player.setPlaybackParameters(this)
    }
  }

  private fun onVolumeIsZero() {
    view.get()?.showVolumeZeroWarning()
  }

  /**
   * Passing false to setAudioAttributes leaves audio focus to the presenter, which handles it
   * through resourceManager. With repeat off, the last track reaches the ended state, which sets
   * playbackFinished. The player is prepared on the playlist even while it is still empty.
   */
  private fun initPlayer() {
    player = resourceManager.getPlayer()
        .apply {
          addListener(playerListener)
          setAudioAttributes(audioAttributes, false)
          repeatMode = Player.REPEAT_MODE_OFF
          setMediaSource(playlist)
          prepare()
        }

    view.get()?.apply {
      setPlayer(player)
      setTheme(getReaderTheme(userRepository.readerTheme))
    }
  }

  override fun recoverVolume() {
    player.setVolume(previousVolume)
  }

  /**
   * The player is ducked to MINI_VOLUME or muted. A current volume of 0.5 gives 0.3, which is
   * above 0, so the volume is set to 0.2; a volume of 0.1 gives -0.1, so it is set to 0.
   */
  override fun lowerVolume() {
    previousVolume = resourceManager.getCurrentVolume()
    val newVolume = previousVolume - MINI_VOLUME
    player.setVolume(if (newVolume > 0) MINI_VOLUME else 0F)
  }

  /**
   * Connects focus gain and loss, and ducking events, to the play, pause and volume methods.
   */
  private fun prepareAudioFocusRequest() {
    resourceManager.prepareAudioFocusRequestIfPossible(
        onResume = { playTrack() },
        onPause = { pauseTrack(it) },
        onRecoverVolume = { recoverVolume() },
        onLowerVolume = { lowerVolume() }
    )
  }

  /**
   * With window index 2, position 1500 and offsets 0, 3000 and 8000, the reported progress is 8000
   * + 1500 = 9500.
   */
  private fun updateProgressCallbackTask() {
    val currentProgress = player.currentPosition
    val cumulativeProgress = cumulativeDurations.getOrNull(player.currentWindowIndex) ?: 0L
    val totalProgress = cumulativeProgress + currentProgress
    onUpdatedProgress(totalProgress)
  }

  /**
   * The listeners are registered before any synthesis can deliver files, and the player is built
   * before playTrack reads it.
   */
  override fun initializePresenter() {
    ttsInteractor.setOnAudioListeners({ audioFiles, isLastFile ->
      loadMediaFiles(audioFiles)
      view.get()?.hideLoading()
      // Loading is hidden after every batch, but the view hears that loading has finished only
      // after the last file.
      if (isLastFile) view.get()?.onLoadingFilesFinished()
    }, {
      view.get()?.showError()
    })
    initPlayer()
    previousVolume = resourceManager.getCurrentVolume()
    prepareAudioFocusRequest()
    playTrack()
  }

  /**
   * Binds the notification to the player and the media session token, so the player must already
   * be initialized.
   */
  private fun initializeNotification() {
    notificationManager = resourceManager.createNotificationManager(notificationDescription)
        .apply {
          setColorized(true)
          setUseChronometer(false)
          setPlayer(player)
          setMediaSessionToken(resourceManager.getMediaToken())
        }
  }

  /**
   * TTS release is launched without waiting for it. Clearing the view makes later callbacks
   * no-ops. The progress loop is cancelled last; if it never ran, accessing the lazy property
   * creates it just to cancel it.
   */
  override fun destroyPresenter() {
    launchTask(block = {
      ttsInteractor.release()
    })
    release()
    view.clear()
    updateProgressJob.cancel()
  }

  /**
   * Reading the lazy property launches the loop on first access, so later calls find it active;
   * start does nothing for a job that was cancelled.
   */
  private fun startUpdatingCallbackWithPosition() {
    if (updateProgressJob.isActive.not()) updateProgressJob.start()
  }

  private fun releaseNotification() {
    notificationManager?.setPlayer(null)
    resourceManager.cancelNotification()
  }

  /**
   * The notification and media session are detached before the player stops, and the player is
   * released last.
   */
  private fun release() {
    releaseNotification()
    resourceManager.releaseMediaSession()
    player.stop()
    resourceManager.abandonAudioFocus()
    player.release()
  }

  /**
   * Supplies the story, issue and publication names as the notification's title, text and subtext,
   * and it opens no content intent.
   */
  inner class DescriptionAdapter(
    private val publicationName: String,
    private val issueName: String,
    private val storyName: String,
    private val cover: Uri?
  ) : PlayerNotificationManager.MediaDescriptionAdapter {

    var readyCover: Bitmap? = null

    override fun getCurrentContentTitle(player: Player) = storyName

    override fun getCurrentContentText(player: Player) = issueName

    override fun getCurrentSubText(player: Player) = publicationName

    override fun createCurrentContentIntent(player: Player): PendingIntent? = null

    /**
     * Returns a placeholder until the cover bitmap has loaded, then hands it to the callback and
     * caches it for later calls. With no cover URI, the placeholder is returned every time.
     */
    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
      if (readyCover == null) {
        cover?.let {
          launchTask(
            executeOnIoDispatcher = { resourceManager.getCover(it) },
            executeOnSuccess = { cover ->
              readyCover = cover
              callback.onBitmap(cover)
            },
            executeOnError = { it.printStackTrace() },
            coroutineDispatchers = coroutineDispatchers
          )
        }
        return resourceManager.getCoverPlaceholder()
      }
      return readyCover
    }
  }

  /**
   * MIN_VOLUME is the threshold for the zero-volume warning, and MINI_VOLUME is the level used
   * while ducking.
   */
  private companion object {
    private const val MIN_VOLUME = 0F
    private const val MINI_VOLUME = 0.2F
  }
}
