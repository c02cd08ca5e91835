/*
 * Contract for the article audio player screen. ViewActions is the side the screen drives: it
 * loads or synthesises a story by publication, issue and article ids, handles the playback buttons
 * and seeking, and holds the current Speed and the TTSAudioList. View is the side it reports back
 * to, and it receives the player instance, the speed label, the theme, loading and error states,
 * progress with total length, and a zero-volume warning.
 */
package com.calnovo.sdk.tts.presentation.view

import android.net.Uri
import com.google.android.exoplayer2.SimpleExoPlayer
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import com.calnovo.sdk.tts.presentation.model.Speed

interface ArticlePlayerContract {
    interface ViewActions {
        var currentSpeed: Speed
        var audioList: TTSAudioList
        fun initializePresenter()
        fun loadStory(
            storyType: StoryType,
            publicationId: Int,
            issueId: Int,
            articleId: Int,
            publicationName: String,
            issueName: String,
            articleName: String,
            imageUri: Uri?
        )
        fun synthFile(storyType: StoryType, publicationId: Int, issueId: Int, articleId: Int)
        fun onPlayPauseClicked()
        fun onReplayClicked()
        fun onPlayPreviousClicked()
        fun onPlayNextClicked()
        fun onUpdatedProgress(position: Long)
        /**
         * fromUser defaults to false, so a bare pauseTrack() call counts as not user-initiated.
         */
        fun pauseTrack(fromUser: Boolean = false)
        fun switchToNextSpeed()
        fun lowerVolume()
        fun recoverVolume()
        fun resetSpeed()
        fun destroyPresenter()
    }

    interface View {
        fun setPlayer(simpleExoPlayer: SimpleExoPlayer)
        fun setSpeedLabel(speedLabel: String)
        fun setTheme(theme: ReaderTheme)
        fun showLoading()
        fun hideLoading()
        fun showError()
        fun hideError()
        fun onLoadingFilesFinished()
        fun updateProgress(progress: Long, totalLength: Long)
        fun showVolumeZeroWarning()
    }
}
