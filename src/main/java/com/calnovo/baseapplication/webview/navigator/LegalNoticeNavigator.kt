/*
 * Opens legal and support pages in the in-app web view. Each public navigate method picks a title
 * string, a URL and, for every page except the external one, the SDK legal text. It then hands
 * them to the private overloads. The Int overload resolves a URL resource to text and delegates to
 * the String overload, which resolves the title and optional legal text and starts WebViewActivity
 * from the held Activity. Privacy, terms and contact URLs are computed before that hand-off; the
 * others come straight from string resources.
 */
package com.calnovo.baseapplication.webview.navigator

import android.app.Activity
import android.net.Uri
import androidx.annotation.StringRes
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.webview.activity.WebViewActivity
import javax.inject.Inject

class LegalNoticeNavigator @Inject constructor(val context: Activity) {

    /**
     * Shared title for the cookies and cancel-anytime pages, which have no title resource of their
     * own.
     */
    @StringRes
    private val legalNoticeStringRes = R.string.legal_notices_item

    fun navigateToPrivacyPolicy(@StringRes titleRes: Int) {
        navigateToWebView(
            titleRes,
            getPrivacyPolicyUrl(),
            com.calnovo.sdk.R.string.an_legal
        )
    }

    fun navigateToTermsOfService(@StringRes titleRes: Int) {
        navigateToWebView(
            titleRes,
            getTermsAndConditionsUrl(),
            com.calnovo.sdk.R.string.an_legal
        )
    }

    fun navigateToCookiesPolicy() {
        navigateToWebView(legalNoticeStringRes, R.string.cookies_url, com.calnovo.sdk.R.string.an_legal)
    }

    fun navigateToCancelAnytime() {
        navigateToWebView(legalNoticeStringRes, R.string.cancel_anytime, com.calnovo.sdk.R.string.an_legal)
    }

    fun navigateToCCPA() {
        navigateToWebView(R.string.ccpa_title, R.string.ccpa_url, com.calnovo.sdk.R.string.an_legal)
    }

    /**
     * The only page opened without a legal resource, so the String overload skips that lookup and
     * passes a null legal text to the intent.
     */
    fun navigateToExternalUrl() {
        navigateToWebView(R.string.external_url_title, R.string.external_url)
    }

    fun navigateToContactUsUrl(deviceMetadataQuery: String) {
        val contactUsUrl = Uri.parse(context.getString(R.string.contact_us_url))
        val query = StringBuilder(contactUsUrl.encodedQuery ?: "")

        // A separator is added only when a query already exists: a=1 plus os=android gives
        // a=1&os=android, while a URL without a query gives just os=android.
        if (query.isNotEmpty()) {
            query.append('&')
        }

        query.append(deviceMetadataQuery)

        // deviceMetadataQuery is already encoded, so the query is set as it is, not quoted again.
        val updatedContactUsUrl = contactUsUrl.buildUpon().encodedQuery(query.toString()).build().toString()
        navigateToWebView(R.string.contact_us_item, updatedContactUsUrl, com.calnovo.sdk.R.string.an_legal)
    }

    fun navigateToDoNotSellMyData() {
        navigateToWebView(
            R.string.do_not_sell_data_title,
            R.string.do_not_sell_data_url,
            com.calnovo.sdk.R.string.an_legal
        )
    }

    private fun getPrivacyPolicyUrl(): String {
        // The custom privacy policy string wins; when it is empty, the default privacy policy
        // resource is used instead.
        var privacyPolicyUrl = context.getString(R.string.custom_privacy_policy_url)

        if (privacyPolicyUrl.isEmpty()) {
            privacyPolicyUrl = context.getString(R.string.privacy_policy_url)
        }

        return privacyPolicyUrl
    }

    private fun getTermsAndConditionsUrl(): String {
        // Same fallback as the privacy policy: terms_and_conditions_url first, then
        // terms_of_service_url when the first is empty.
        var termsOfServiceUrl = context.getString(R.string.terms_and_conditions_url)

        if (termsOfServiceUrl.isEmpty()) {
            termsOfServiceUrl = context.getString(R.string.terms_of_service_url)
        }

        return termsOfServiceUrl
    }

    /**
     * Resolves the URL resource to text, then reuses the String overload so both paths build the
     * intent the same way.
     */
    private fun navigateToWebView(@StringRes titleRes: Int, @StringRes urlRes: Int, @StringRes legalRes: Int? = null) {
        val url = context.getString(urlRes)
        navigateToWebView(titleRes, url, legalRes)
    }

    private fun navigateToWebView(
        @StringRes titleRes: Int,
        url: String,
        @StringRes legalRes: Int? = null
    ) {
        val title = context.getString(titleRes)
        val legalText = legalRes?.let { context.getString(it) }
        val intent = WebViewActivity
            .getCallingIntent(context, title, url, legalText)
        context.startActivity(intent)
    }
}
