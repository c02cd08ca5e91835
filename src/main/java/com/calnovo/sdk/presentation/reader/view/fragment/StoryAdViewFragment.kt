/*
 * Shows one story ad image in the reader, with a progress bar while it loads and a background
 * colour that follows the reader theme. The ad item is read from the arguments in
 * onActivityCreated and handed to the presenter on every onResume. The presenter answers through
 * loadAd, showLoading and hideLoading. Between onStart and onStop the fragment is registered on
 * the default EventBus, so theme changes recolour the background and a matching AdAvailableEvent
 * triggers a reload. The host activity must implement HtmlReaderActivityInterface, which receives
 * taps on the background.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkFragmentStoryAdViewBinding
import com.calnovo.sdk.presentation.reader.event.AdAvailableEvent
import com.calnovo.sdk.presentation.reader.event.ChangeThemeModeEvent
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import dagger.hilt.android.AndroidEntryPoint
import imageloader.asImageSource
import imageloader.load
import java.io.File
import java.sql.SQLException
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A simple [Fragment] subclass.
 * Use the [newInstanceOfAdFragment] factory method to
 * create an instance of this fragment.
 */

@AndroidEntryPoint
class StoryAdViewFragment : Hilt_StoryAdViewFragment(), StoryAdViewContract.View {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to
     * views after they are torn down.
     */
    private var _binding: ZsdkFragmentStoryAdViewBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so presenter callbacks and
     * EventBus handlers touching views must arrive only while the view exists.
     */
    private val binding
        get() = _binding!!

    private var htmlReaderInterface: HtmlReaderActivityInterface? = null

    @Inject
    lateinit var presenter: StoryAdViewContract.ViewActions

    /**
     * Filled from the "ARG_AD" argument; if no arguments were set it stays uninitialized and
     * onResume throws when it reads it.
     */
    private lateinit var storyAdViewItem: StoryAdViewItem

    @TargetApi(23)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    /*
     * Deprecated on API 23
     */
    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On API 23 and above the Context overload already stores the interface, so this path
        // handles only older releases and avoids a second cast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    /*
     * Called when the fragment attaches to the context
     */
    private fun onAttachToContext(context: Context) {
        // Re-throws with a message naming the required interface, so attaching to a host without
        // it fails at once.
        try {
            val activityInterface = context as HtmlReaderActivityInterface
            this.htmlReaderInterface = activityInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ZsdkFragmentStoryAdViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        if (args != null) {
            // The key matches the constant used by newInstanceOfAdFragment, and `!!` makes a null
            // entry fail here.
            storyAdViewItem = args.getParcelable("ARG_AD")!!
        }
        binding.rlBackground.setOnClickListener {
            htmlReaderInterface?.let {
                it.onActionUp()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Requests the ad on every resume, not only the first.
        presenter.loadAd(storyAdViewItem)
    }

    override fun onStop() {
        // Unregisters before super.onStop, pairing with the registration in onStart so no events
        // are handled while stopped.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun loadAd(image: File, readerTheme: ReaderTheme) {
        binding.ivAd.run {
            load(image.asImageSource())
        }
        setTheme(readerTheme)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.ivAd.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.ivAd.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChangeThemeModeEvent) {
        setTheme(event.newTheme)
    }

    // region Private methods

    private fun setTheme(theme: ReaderTheme) {
        // Maps each of the four ReaderTheme values to a background colour; used for the initial
        // load and for later ChangeThemeModeEvent updates.
        when (theme) {
            ReaderTheme.LIGHT -> binding.rlBackground.setBackgroundResource(android.R.color.white)
            ReaderTheme.SEPIA -> binding.rlBackground.setBackgroundResource(R.color.zsdk_sepia_mode_bkg)
            ReaderTheme.GREY -> binding.rlBackground.setBackgroundResource(R.color.zsdk_grey_mode_bkg)
            ReaderTheme.DARK -> binding.rlBackground.setBackgroundResource(android.R.color.black)
        }
    }

    // endregion

    // region EventBus observers

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    @Throws(SQLException::class)
    fun onAdAvailable(event: AdAvailableEvent) {
        // Every started instance of this fragment receives each event, so the reload happens only
        // when publication, issue, story and ad ids all equal this item's.
        if (storyAdViewItem.publicationId == event.publicationId &&
            storyAdViewItem.issueId == event.issueId &&
            storyAdViewItem.storyId == event.storyId &&
            storyAdViewItem.adId == event.adId
        ) {
            presenter.loadAd(storyAdViewItem)
        }
    }

    // endregion
}
