/*
 * Shows the end-of-issue screen with the issue cover, publication and issue name, and a callback
 * button whose text and follow-up message come from SDK preferences. The publication and issue ids
 * are read from the arguments in onCreate. On each resume the presenter loads issue and button
 * information and answers through the view contract methods. Tapping the button notifies the
 * presenter and posts an ArchiveEvent on the default EventBus. The background and close label
 * forward to the host activity, which must implement HtmlReaderActivityInterface. A top-level
 * factory builds the fragment with the two ids.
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
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.databinding.ZsdkFragmentThankYouForReadingBinding
import com.calnovo.sdk.presentation.reader.event.ArchiveEvent
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface
import dagger.hilt.android.AndroidEntryPoint
import imageloader.load
import imageloader.toImageSource
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Thank you for reading screen
 */
@AndroidEntryPoint
class ThankYouForReadingFragment : Hilt_ThankYouForReadingFragment(), ThankYouForReadingContract.View {

    private var _binding: ZsdkFragmentThankYouForReadingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; presenter callbacks arriving outside that
     * window would throw.
     */
    private val binding get() = _binding!!

    /**
     * Both ids stay 0 when no arguments were supplied, and that 0 is then passed to the presenter
     * and to ArchiveEvent.
     */
    private var publicationId = 0
    private var issueId = 0

    @Inject
    lateinit var presenter: ThankYouForReadingContract.ViewActions

    private var htmlReaderInterface: HtmlReaderActivityInterface? = null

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
        // The Context overload already stores the interface on API 23 and above, so this runs the
        // cast only on older releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    /*
     * Called when the fragment attaches to the context
     */
    private fun onAttachToContext(context: Context) {
        try {
            val activityInterface = context as HtmlReaderActivityInterface
            this.htmlReaderInterface = activityInterface
        } catch (e: ClassCastException) {
            // Re-throws with a message naming the required interface, so a host without it fails
            // as soon as the fragment attaches.
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the ids in onCreate guarantees issueId is set before onResume passes it to the
        // presenter.
        getExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ZsdkFragmentThankYouForReadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the issue details and button text are reloaded whenever the
        // screen returns to the foreground.
        presenter.loadIssueInformation(issueId)
        presenter.loadButtonInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // region Extras

    private fun getExtras() {
        val arguments = arguments
        if (arguments != null) {
            // The keys match those written by newInstanceOfThankYouForReadingFragment; getInt
            // yields 0 for a missing key.
            issueId = arguments.getInt("ARG_ISSUE_ID")
            publicationId = arguments.getInt("ARG_PUBLICATION_ID")
        }
    }

    // endregion

    // region View contract overrides

    override fun closeScreen() {
        htmlReaderInterface?.closeScreen()
    }

    override fun showIssueInformation(issueName: String, publicationName: String, coverImage: String) {
        binding.tvThankYouForReading.setText(R.string.zsdk_thank_you_for_reading)
        // Puts the publication name on the first line and the issue name on the second, e.g.
        // "Weekly" and "Issue 12" become "Weekly\nIssue 12".
        val issueNameAndDate = "$publicationName\n$issueName"
        binding.tvIssueNameAndDate.text = issueNameAndDate
        // The corner radius comes from a dimension resource, converted to whole pixels by
        // getDimensionPixelOffset.
        binding.ivThankYouIssueImage.load(
            coverImage.toImageSource(),
            RoundedCorners(resources.getDimensionPixelOffset(R.dimen.rounded_image_corner))
        )
    }

    override fun showButtonInfo() {
        binding.btnGoToThankYouForReadingCallback
            .setText(CalnovoPro.sdk().preferences.thankYouForReadingButtonTextRes)
    }

    override fun showThankYouMessage() {
        // A null preference message means no toast is shown.
        CalnovoPro.sdk().preferences.thankYouForReadingActionMessage?.let {
            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
        }
    }

    // endregion

    // region Private methods

    private fun setViews() {
        binding.btnGoToThankYouForReadingCallback.setOnClickListener {
            presenter.onClickThankYouForReadingCallback(publicationId, issueId)
            // Posted right after the presenter call, so subscribers receive the same publication
            // and issue ids the presenter got.
            EventBus.getDefault().post(ArchiveEvent(publicationId, issueId))
        }
        binding.rlBackground.setOnClickListener {
            htmlReaderInterface?.let {
                it.onActionUp()
            }
        }
        binding.tvClose.setOnClickListener {
            htmlReaderInterface?.let {
                it.closeScreen()
            }
        }
    }

    // endregion

}

/**
 * Stores the ids under the same literal keys that getExtras reads back in onCreate.
 */
fun newInstanceOfThankYouForReadingFragment(publicationId: Int, issueId: Int): ThankYouForReadingFragment {
    val args = Bundle()
    args.putInt("ARG_PUBLICATION_ID", publicationId)
    args.putInt("ARG_ISSUE_ID", issueId)
    val fragment = ThankYouForReadingFragment()
    fragment.arguments = args
    return fragment
}
