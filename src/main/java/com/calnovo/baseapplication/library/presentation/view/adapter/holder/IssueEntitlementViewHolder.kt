/*
 * Renders one library issue card: the cover, the publication and issue names, and a status area
 * driven by the issue's download state. bind loads the cover, grayscaled for an expired checkout,
 * fills the texts, then updateStatus sends each DownloadState to one show method. Each show method
 * sets the visibility of the progress container, the error container and the downloaded indicator
 * itself, so status views left by a previous bind are overwritten. When the SDK preferences
 * disallow downloads, the in-progress and download-error states both show a paused bar at zero.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter.holder

import androidx.core.view.ViewCompat

import app.ui.binding.LibrarySingleIssueBinding

import com.audiencemedia.app2445.R
import com.calnovo.sdk.CalnovoPro

import com.calnovo.baseapplication.base.presentation.transformation.GrayScaleTransformation
import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.IssueItem

import wd.addImageExtension
import extensions.hide
import wd.load
import extensions.show

class IssueEntitlementViewHolder(val viewBinding: LibrarySingleIssueBinding) : LibraryViewHolder(viewBinding.root){

    fun bind(issue: IssueItem) {
        val cover = if(issue.coverImage.isNotEmpty()) issue.coverImage else ""
        // The cover URL doubles as the shared-element transition name, so the cover view can be
        // matched by that string.
        ViewCompat.setTransitionName(viewBinding.ivCover, cover)
        if (issue.isAnExpiredCheckout) {
            viewBinding.ivCover.load(cover.addImageExtension(), GrayScaleTransformation())
        } else {
            viewBinding.ivCover.load(cover.addImageExtension())
        }

        viewBinding.tvPublicationName.text = issue.publicationName
        viewBinding.tvIssueName.text = issue.name

        updateStatus(issue)
    }

    private fun updateStatus(issue: IssueItem) {
        val status = issue.downloadStatus
        // DownloadError and MobileDataError share one view. MetadataError uses a separate method
        // that ignores the download permission.
        when (status) {
            DownloadState.InProgress -> showEntitlementViewInProgress(issue)
            DownloadState.Downloaded -> showEntitlementViewDownloaded()
            DownloadState.Requested -> showEntitlementViewRequestedByUser()
            DownloadState.MetadataError -> showEntitlementMetadataError()
            DownloadState.DownloadError -> showEntitlementViewError()
            DownloadState.NotDownloaded -> showEntitlementViewNotDownloaded()
            DownloadState.JustDownloaded -> showEntitlementViewJustDownloaded()
            DownloadState.MobileDataError -> showEntitlementViewError()
        }
    }

    private fun showEntitlementViewInProgress(issue: IssueItem) {
        viewBinding.errorContainer.hide()
        viewBinding.downloadProgressContainer.show()
        viewBinding.vIssueDownloadedIndicator.hide()
        // While preferences disallow downloads, the item's real progress is ignored and a
        // determinate bar is shown at zero with a paused label.
        if (!CalnovoPro.sdk().preferences.isDownloadAllowed) {
            viewBinding.downloadIssueProgressBtn.setDeterminate()
            viewBinding.downloadIssueProgressBtn.progress = 0f
            viewBinding.progressDescription.setText(R.string.zsdk_download_paused)
        } else{
            // A progress above zero shows a determinate bar at that value with a downloading
            // label. A progress of zero is treated as queued and shows an indeterminate bar
            // instead.
            if (issue.progress > 0) {
                viewBinding.downloadIssueProgressBtn.setDeterminate()
                viewBinding.downloadIssueProgressBtn.progress = issue.progress
                viewBinding.progressDescription.setText(R.string.my_lib_status_downloading)
            } else {
                viewBinding.downloadIssueProgressBtn.setIndeterminate()
                viewBinding.progressDescription.setText(R.string.my_lib_status_queued)
            }
        }
    }

    private fun showEntitlementViewRequestedByUser() {
        viewBinding.downloadProgressContainer.show()
        viewBinding.errorContainer.hide()
        viewBinding.vIssueDownloadedIndicator.hide()

        viewBinding.progressDescription.setText(R.string.my_lib_status_requesting)
        viewBinding.downloadIssueProgressBtn.setIndeterminate()
    }

    private fun showEntitlementViewJustDownloaded() {
        viewBinding.errorContainer.hide()
        viewBinding.downloadProgressContainer.show()
        // Unlike Downloaded, this keeps the progress container visible with a finished button, a
        // downloaded label and the indicator together.
        viewBinding.downloadIssueProgressBtn.setFinish()
        viewBinding.vIssueDownloadedIndicator.show()
        viewBinding.progressDescription.setText(R.string.my_lib_downloaded)
    }

    private fun showEntitlementViewDownloaded() {
        viewBinding.downloadProgressContainer.hide()
        viewBinding.errorContainer.hide()
        viewBinding.vIssueDownloadedIndicator.show()
    }

    private fun showEntitlementViewError() {
        // With downloads disallowed, an error is shown exactly like a paused download rather than
        // as an error.
        if (!CalnovoPro.sdk().preferences.isDownloadAllowed) {
            viewBinding.errorContainer.hide()
            viewBinding.downloadProgressContainer.show()
            viewBinding.vIssueDownloadedIndicator.hide()
            viewBinding.downloadIssueProgressBtn.setDeterminate()
            viewBinding.downloadIssueProgressBtn.progress = 0f
            viewBinding.progressDescription.setText(R.string.zsdk_download_paused)
        } else{
            viewBinding.downloadProgressContainer.hide()
            viewBinding.errorContainer.show()
            viewBinding.vIssueDownloadedIndicator.hide()
            // The button is reset to indeterminate even though its container is hidden, so it does
            // not keep a stale determinate value when the container is shown again.
            viewBinding.downloadIssueProgressBtn.setIndeterminate()
            viewBinding.errorDescription.setText(R.string.my_lib_status_error)
        }
    }

    /**
     * Metadata errors always show the error container, whatever the download permission.
     */
    private fun showEntitlementMetadataError() {
        viewBinding.downloadProgressContainer.hide()
        viewBinding.errorContainer.show()
        viewBinding.vIssueDownloadedIndicator.hide()
        viewBinding.downloadIssueProgressBtn.setIndeterminate()
        viewBinding.errorDescription.setText(R.string.my_lib_status_error)
    }

    /**
     * The not-downloaded state hides all three status areas, leaving only the cover and names
     * visible.
     */
    private fun showEntitlementViewNotDownloaded() {
        viewBinding.downloadProgressContainer.hide()
        viewBinding.errorContainer.hide()
        viewBinding.vIssueDownloadedIndicator.hide()
    }
}
