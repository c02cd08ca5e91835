/*
 * Backs the unlock panel shown with an article preview. It builds the preview text from the
 * publication and issue names and exposes the theme's background and foreground colors as
 * observable color resource ids. A click forwards the preview information to the paywall
 * conversion listener, if one is set, and then posts true to closeActivity so an observer can
 * close the host activity. updateTheme stores the new theme and refreshes both colors, and the
 * binding adapters resolve them into actual colors.
 */
package com.calnovo.sdk.presentation.reader.view.viewmodel

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import stringutils.toSpanned

class UnlockModuleVM(
  context: Context,
  private val previewArticleInformation: PreviewArticleInformation,
  private var currentReaderTheme: ReaderTheme
) : ViewModel() {
  /**
   * This is the private writable source; callers see it only through the read-only closeActivity.
   */
  private val closeParentActivity by lazy { MutableLiveData<Boolean>() }
  val closeActivity: LiveData<Boolean> = closeParentActivity

  /**
   * The text is formatted once at construction, so later theme changes never alter it.
   */
  private val resourceString = context.resources.getString(
      R.string.article_preview_text_v2, previewArticleInformation.publicationName,
      previewArticleInformation.issueName)
  val text: ObservableField<Spanned> = ObservableField(resourceString.toSpanned())
  val backgroundColor = ObservableField(themeBackgroundColor())
  val foregroundColor = ObservableField(themeForegroundColor())

  fun click(view: View) {
    CalnovoPro.sdk().preferences.paywallConversionButtonListener
        ?.onPaywallConversionButtonClicked(view.context, previewArticleInformation)
    // This is posted even when no listener is registered, so the panel closes either way.
    closeParentActivity.value = true
  }

  /**
   * The theme must be stored before the helpers run, because both of them read currentReaderTheme.
   * Setting the observable fields notifies bound views.
   */
  fun updateTheme(newTheme: ReaderTheme) {
    currentReaderTheme = newTheme
    backgroundColor.set(themeBackgroundColor())
    foregroundColor.set(themeForegroundColor())
  }

  private fun themeBackgroundColor() =
      when (currentReaderTheme) {
        ReaderTheme.LIGHT -> android.R.color.white
        ReaderTheme.SEPIA -> R.color.zsdk_sepia_mode_bkg
        ReaderTheme.GREY -> R.color.zsdk_grey_bottombar_bkg
        ReaderTheme.DARK -> R.color.zsdk_dark_mode_bkg
      }

  private fun themeForegroundColor() =
      when (currentReaderTheme) {
        ReaderTheme.LIGHT -> R.color.zsdk_reader_toolbar_text_light
        ReaderTheme.SEPIA -> R.color.zsdk_reader_toolbar_text_sepia
        // GREY and DARK both use the sepia background color for text and icons.
        ReaderTheme.GREY -> R.color.zsdk_sepia_mode_bkg
        ReaderTheme.DARK -> R.color.zsdk_sepia_mode_bkg
      }
}
