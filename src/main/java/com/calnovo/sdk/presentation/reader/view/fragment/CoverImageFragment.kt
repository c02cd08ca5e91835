/*
 * Shows a book cover inside the reader, on a background that follows the reader theme. The
 * CoverImageViewItem is put into the fragment arguments by newInstanceOfImageFragment, read back
 * in onCreate and handed to the injected presenter in onViewCreated. loadImage, the View side of
 * the contract, draws the cover. Theme changes that arrive on the EventBus between onStart and
 * onStop recolour the background. Taps on the background are forwarded to the hosting activity,
 * which must implement HtmlReaderActivityInterface.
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
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkFragmentCoverImageBinding
import com.calnovo.sdk.presentation.reader.event.ChangeThemeModeEvent
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.view.CoverImageContract
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import dagger.hilt.android.AndroidEntryPoint
import extensions.displayImage
import extensions.parseUriOrNull
import extensions.uriFromFile
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_COVER_IMAGE_VIEW_ITEM = "ARG_COVER_IMAGE_VIEW_ITEM"

@AndroidEntryPoint
class CoverImageFragment : Hilt_CoverImageFragment(), CoverImageContract.View {

    @Inject
    lateinit var presenter: CoverImageContract.ViewActions

    private lateinit var coverImageViewItem: CoverImageViewItem
    private var htmlReaderInterface: HtmlReaderActivityInterface? = null

    private var _binding: ZsdkFragmentCoverImageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private fun getExtras() {
        // Both the arguments bundle and the stored item are required, so a fragment created
        // without newInstanceOfImageFragment throws here during onCreate.
        coverImageViewItem = arguments!!.getParcelable(ARG_COVER_IMAGE_VIEW_ITEM)!!
    }

    private fun setTheme(theme: ReaderTheme) {
        when (theme) {
            ReaderTheme.LIGHT -> binding.rlBackground.setBackgroundResource(android.R.color.white)
            ReaderTheme.SEPIA -> binding.rlBackground.setBackgroundResource(R.color.zsdk_sepia_mode_bkg)
            ReaderTheme.GREY  -> binding.rlBackground.setBackgroundResource(R.color.zsdk_grey_mode_bkg)
            ReaderTheme.DARK  -> binding.rlBackground.setBackgroundResource(android.R.color.black)
        }
    }

    /**
     * Hides the progress bar, takes the image source from the coverImageViewItem stored in
     * onCreate, and applies readerTheme last.
     */
    override fun loadImage(cover: CoverImageViewItem, readerTheme: ReaderTheme) {
        binding.progressBar.visibility = View.GONE
        binding.ivCoverImage.visibility = View.VISIBLE

        // Per prima cosa proviamo a caricare il file locale; se il file non esiste si
        // utilizza networkPath.
        val coverImageFile = File(coverImageViewItem.localPath)
        if (coverImageFile.exists()) {
            displayImage(binding.ivCoverImage, uriFromFile(coverImageFile))
        } else {
            val networkPath = coverImageViewItem.networkPath
            // If the local file is absent and networkPath is null or cannot be parsed, nothing is
            // displayed, but the progress bar stays hidden.
            if (networkPath != null) {
                val uri = parseUriOrNull(networkPath)
                if (uri != null) {
                    displayImage(binding.ivCoverImage, uri)
                }
            }
        }

        setTheme(readerTheme)
    }

    // region Metodi del ciclo di vita del Fragment

    @TargetApi(23)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    /**
     * On API 23 and above the Context overload already runs the interface check, so the SDK test
     * keeps it from running twice.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            onAttachToContext(activity)
        }
    }

    private fun onAttachToContext(context: Context) {
        // The exception is rethrown with a message that names the required interface, so attaching
        // to a host that does not implement it fails at once.
        try {
            htmlReaderInterface = context as HtmlReaderActivityInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getExtras()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ZsdkFragmentCoverImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on the main thread because it changes views. Events arrive only while the fragment is
     * registered, between onStart and onStop, and the binding exists throughout that span.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChangeThemeModeEvent) {
        setTheme(event.newTheme)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any tap on the background is sent to the host as onActionUp; the ?. skips the call when
        // no host is attached.
        binding.rlBackground.setOnClickListener { htmlReaderInterface?.onActionUp() }
        // The cover is requested only after the views exist, because loadImage writes to binding.
        presenter.loadImage(coverImageViewItem)
    }

    // endregion
}

/**
 * Puts the item into the arguments so that it survives fragment re-creation and getExtras can read
 * it back. Filling the bundle after it is attached still works because the fragment holds that
 * same Bundle object.
 */
fun newInstanceOfImageFragment(coverImageViewItem: CoverImageViewItem): CoverImageFragment {
    val args = Bundle()
    val fragment = CoverImageFragment()
    fragment.arguments = args
    args.putParcelable(ARG_COVER_IMAGE_VIEW_ITEM, coverImageViewItem)
    return fragment
}
