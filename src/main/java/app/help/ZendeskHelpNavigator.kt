/*
 * Opens Zendesk support screens. Each public entry point configures the Zendesk and Support
 * singletons from string resources, sets an identity from the metadata's email, then launches
 * either the help center or a new-request form. The request form is prefilled by two private
 * builders, one producing numbered custom fields and one producing normalized tags, both read from
 * the same DeviceMetadataView. Every step that needs the activity is skipped when the held
 * activity yields null.
 */
package app.help

import android.app.Activity
import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.metadata.DeviceMetadataView
import com.audiencemedia.app2445.R
import com.calnovo.core.presentation.navigation.ActivityScreenNavigator
import java.util.Locale
import wd.sanitize
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CustomField
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity
import zendesk.ZendeskNavigator

class ZendeskHelpNavigator constructor(activity: Activity) :
    ActivityScreenNavigator(activity), ZendeskNavigator {

    /**
     * Uses the fragment's host activity; the !! throws NullPointerException when the fragment is
     * not attached.
     */
    constructor(fragment: Fragment) : this(fragment.activity!!)

    /**
     * Builds the request form's custom fields in a fixed order, each value keyed by a numeric
     * field id from 1 to 16; ids 1 and 2 hold formatted resource strings, the rest carry metadata
     * values unchanged.
     */
    private fun getZendeskAdditionalInfo(
        context: Context,
        @StringRes appNameRes: Int,
        deviceMetadataView: DeviceMetadataView
    ): List<CustomField> {
        val zendeskCustomFields: MutableList<CustomField> = mutableListOf()
        val email = deviceMetadataView.email
        val userId = deviceMetadataView.userId
        // Positional destructuring binds these names to component2, 4, 5, 6 and 7 of
        // DeviceMetadataView, so reordering its properties silently shifts the values in fields 1
        // and 4 to 8.
        val (_, platform, _, androidVersion, deviceModel, appVersion, coreVersion) = deviceMetadataView
        // Uses the same title string that both navigate methods use as the request subject.
        zendeskCustomFields.add(
            CustomField(
                1L,
                context.getString(
                    R.string.zendesk_title_app,
                    context.getString(appNameRes),
                    appVersion,
                    coreVersion
                )
            )
        )
        zendeskCustomFields.add(
            CustomField(
                2L,
                context.getString(R.string.zendesk_brand)
            )
        )
        zendeskCustomFields.add(CustomField(3L, deviceMetadataView.appName))
        zendeskCustomFields.add(CustomField(4L, platform))
        zendeskCustomFields.add(CustomField(5L, deviceModel))
        zendeskCustomFields.add(CustomField(6L, androidVersion))
        zendeskCustomFields.add(CustomField(7L, appVersion))
        zendeskCustomFields.add(CustomField(8L, coreVersion))
        zendeskCustomFields.add(CustomField(9L, deviceMetadataView.batteryLevel))
        zendeskCustomFields.add(CustomField(10L, deviceMetadataView.totalSpace))
        zendeskCustomFields.add(CustomField(11L, deviceMetadataView.freeSpace))
        zendeskCustomFields.add(CustomField(12L, deviceMetadataView.networkType))
        zendeskCustomFields.add(CustomField(13L, userId))
        zendeskCustomFields.add(CustomField(14L, email))
        zendeskCustomFields.add(CustomField(15L, deviceMetadataView.countryCode))
        zendeskCustomFields.add(CustomField(16L, deviceMetadataView.language))

        return zendeskCustomFields
    }

    /**
     * Builds request tags: metadata values are lowercased with the device's default locale and
     * spaces become underscores, then joined with fixed prefixes.
     */
    private fun getZendeskTags(
        context: Context,
        deviceMetadataView: DeviceMetadataView
    ): List<String> {
        val zendeskTags: MutableList<String> = mutableListOf()
        val (_, tPlatform, _, tAndroidVersion, tDeviceModel, tAppVersion, tCoreVersion) = deviceMetadataView
        val platform = tPlatform.lowercase(Locale.getDefault()).replace(" ", "_")
        val appBrand = context.getString(R.string.zendesk_brand).lowercase(Locale.getDefault()).replace(" ", "_")
        val appVersion = tAppVersion.lowercase(Locale.getDefault()).replace(" ", "_")
        val coreVersion = tCoreVersion.lowercase(Locale.getDefault()).replace(" ", "_")
        val deviceModel = tDeviceModel.lowercase(Locale.getDefault()).replace(" ", "_")
        val androidVersion = tAndroidVersion.lowercase(Locale.getDefault()).replace(" ", "_")
        val language = deviceMetadataView.language.lowercase(Locale.getDefault()).replace(" ", "_")
        // Example: platform "Google Play", brand "My Brand", app version "2.1" and core "5.0" give
        // app_version_google_play_my_brand_2.1 (5.0); the core part keeps its space and
        // parentheses.
        val appVersionTag = "app_version_${platform}_${appBrand}_$appVersion ($coreVersion)"
        zendeskTags.add(appVersionTag)
        zendeskTags.add("device_android_$deviceModel")
        zendeskTags.add("os_android_$androidVersion")
        zendeskTags.add("lan_$language")
        zendeskTags.add("system_android")

        // Optional tags are added only for non-empty values and joined with no separator, e.g.
        // publisherId 42 gives publisher42.
        if (deviceMetadataView.publisherId.isNotEmpty()) {
            zendeskTags.add("publisher${deviceMetadataView.publisherId}")
        }
        if (deviceMetadataView.publicationId.isNotEmpty()) {
            zendeskTags.add("pubid${deviceMetadataView.publicationId}")
        }
        // Any non-empty publisher name adds the same fixed tag; the name itself is not included.
        if (deviceMetadataView.publisherName.isNotEmpty()) {
            zendeskTags.add("BAX")
        }
        // Auth options are appended as given, without the lowercase and underscore normalization.
        zendeskTags.addAll(deviceMetadataView.authOptions)
        return zendeskTags
    }

    /**
     * Sets up the SDK and opens the help center, limited to the configured categories and one
     * label. It passes request and article configs so the nested screens get the subject, fields,
     * tags and contact-us visibility.
     */
    override fun navigateToHelp(
        @StringRes labelRes: Int,
        @StringRes urlRes: Int,
        @StringRes appNameRes: Int,
        @StringRes appIdRes: Int,
        @StringRes oauthClientIdRes: Int,
        @ArrayRes categoryIdsRes: Int,
        @BoolRes contactUsVisibleRes: Int,
        deviceMetadataView: DeviceMetadataView
    ) {
        // May be null. In that case SDK init with resources is skipped, Support init and identity
        // setup below still run, and no screen opens.
        val activity = this.activity.get()
        activity?.apply {
            // App id and OAuth client id pass through sanitize before use.
            Zendesk.INSTANCE.init(
                this, getString(urlRes),
                getString(appIdRes).sanitize(),
                getString(oauthClientIdRes).sanitize()
            )
        }
        // Runs after Zendesk is configured and before the identity is set.
        Support.INSTANCE.init(Zendesk.INSTANCE)
        val email = deviceMetadataView.email
        // A non-empty email becomes the anonymous identity's email identifier; otherwise the
        // identity has no identifier.
        val identity = if (email.isNotEmpty()) {
            AnonymousIdentity.Builder()
                .withEmailIdentifier(email)
                .build()
        } else {
            AnonymousIdentity.Builder().build()
        }
        Zendesk.INSTANCE.setIdentity(identity)
        // Each entry is parsed with toLong, so a non-numeric entry throws NumberFormatException.
        // For example, entries "101" and "202" give [101, 202]. Without an activity the list stays
        // empty.
        val arrayCategoryId =
            activity?.applicationContext?.resources?.getStringArray(categoryIdsRes)
        val categoryIds = mutableListOf<Long>()
        if (arrayCategoryId != null) {
            for (id in arrayCategoryId) {
                categoryIds.add(id.toLong())
            }
        }

        // Request config for the contact form reached from the help center; it is null without an
        // activity.
        val contactUsConfig = if (activity != null) {
            activity.getString(
                R.string.zendesk_title_app,
                activity.getString(appNameRes),
                deviceMetadataView.appVersion,
                deviceMetadataView.coreVersion
            )?.let {
                RequestActivity.builder().withRequestSubject(it)
                    .withCustomFields(
                        getZendeskAdditionalInfo(
                            activity,
                            appNameRes,
                            deviceMetadataView
                        )
                    )
                    .withTags(getZendeskTags(activity, deviceMetadataView)).config()
            }
        } else {
            null
        }
        // Without an activity the contact-us button is hidden; this one flag drives both the
        // article screen and the help center.
        val isContactUsButtonVisible =
            activity?.resources?.getBoolean(contactUsVisibleRes) ?: false

        val viewArticleConfig = ViewArticleActivity.builder().withContactUsButtonVisible(
            isContactUsButtonVisible
        ).config()

        activity?.apply {
            HelpCenterActivity.builder().withArticlesForCategoryIds(categoryIds)
                .withContactUsButtonVisible(isContactUsButtonVisible)
                .withLabelNames(getString(labelRes))
                .show(this, contactUsConfig, viewArticleConfig)
        }
    }

    /**
     * Runs the same SDK and identity setup as navigateToHelp, then opens the new-request form
     * directly with the same subject, fields and tags.
     */
    override fun navigateToContactUs(
        @StringRes urlRes: Int,
        @StringRes appNameRes: Int,
        @StringRes appIdRes: Int,
        @StringRes oauthClientIdRes: Int,
        deviceMetadataView: DeviceMetadataView
    ) {
        val activity = this.activity.get()
        activity?.apply {
            Zendesk.INSTANCE.init(
                this, getString(urlRes),
                getString(appIdRes).sanitize(),
                getString(oauthClientIdRes).sanitize()
            )
        }
        Support.INSTANCE.init(Zendesk.INSTANCE)
        val email = deviceMetadataView.email
        val identity = if (email.isNotEmpty()) {
            AnonymousIdentity.Builder()
                .withEmailIdentifier(email)
                .build()
        } else {
            AnonymousIdentity.Builder()
                .build()
        }
        Zendesk.INSTANCE.setIdentity(identity)

        // Nothing opens without an activity, even though Support init and identity setup have
        // already run above.
        if (activity != null) {
            activity.getString(
                R.string.zendesk_title_app,
                activity.getString(appNameRes),
                deviceMetadataView.appVersion, deviceMetadataView.coreVersion
            )
                ?.let {
                    RequestActivity.builder().withRequestSubject(it)
                        .withCustomFields(
                            getZendeskAdditionalInfo(
                                activity,
                                appNameRes,
                                deviceMetadataView
                            )
                        )
                        .withTags(getZendeskTags(activity, deviceMetadataView))
                        .show(activity)
                }
        }
    }
}
