package jobs

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import app.subscription.OrderResultView
import backend.BackendServer
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.issue.presentation.view.custom.CouponCodeDialog
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionModesDialog
import com.calnovo.database_app.model.dao.UserTable
import database.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import start.AppDriver
import start.HostApplication
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Section D, purchases and entitlements: each screen reached as the app's navigator opens it, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PurchaseJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val driver = AppDriver()

    @Before
    fun setUp() {
        BackendServer.start()
        BackendServer.reset()
    }

    /** The stand-in's user 501 (Ann) signed in on the US newsstand, as sign-in and splash store them: session and user row. */
    private fun signIn() {
        app.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE).edit()
            .putLong("user_id", 501L).putInt("KEY_NEWSSTAND_ID", 1).commit()
        DatabaseHelper(app).userDao().createOrUpdate(UserTable(501L, "ann@test.io", "Ann", "Test", "ann-501"))
    }

    private fun open(activity: String, extras: Intent.() -> Unit = {}): List<String> {
        driver.launch(Intent().setClassName(app, "com.calnovo.baseapplication.$activity").apply(extras))
        return driver.visibleTexts()
    }

    /** Starts the app (splash stores the newsstand) and follows a deep link. */
    private fun openLink(link: String): List<String> {
        driver.launch(Intent(Intent.ACTION_MAIN).setClassName(app, "com.calnovo.baseapplication.splash.presentation.activity.SplashActivity"))
        driver.launch(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)))
        return driver.visibleTexts()
    }

    @Test
    fun j26_subscribeOnOlderIssueWarnsAboutLatestIssue() {
        signIn()
        openLink("newsstand://app/issueProfile?publicationId=10&issueId=1002")
        driver.current().findViewById<View>(R.id.subscribe_button).performClick()
        driver.settle()
        val texts = driver.visibleTexts()
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.subscriptions_warning_not_latest_issue, "Cooking Today")))
    }

    @Test
    fun j26_forbiddenDownloadFromSubscriptionOptionsShowsItsDialog() {
        signIn()
        openLink("newsstand://app/issueProfile?publicationId=10&issueId=1001")
        // the subscription options as a subscription link opens them
        val options = SubscriptionModesDialog.newInstance(null, 10)
        options.show((driver.current() as FragmentActivity).supportFragmentManager, SubscriptionModesDialog.TAG)
        driver.settle()
        options.showForbiddenDownloadError(10, 1001)
        driver.settle()
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains(app.getString(R.string.download_using_data_popup_title)))
    }

    @Test
    fun j28_freeIssueIsConfirmedThenOrdered() {
        signIn()
        openLink("newsstand://app/issueProfile?publicationId=12&issueId=1204")
        driver.current().findViewById<View>(R.id.single_issue_button).performClick()
        driver.settle()
        val texts = driver.visibleTexts()
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.title_free_purchase_information, "Free Sampler")))
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        driver.settle()
        assertEquals("ThankYouActivity", driver.current().javaClass.simpleName)
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("Free Sampler"))
    }

    @Test
    fun j29_productPageShowsTrialAndPriceAfter() {
        signIn()
        val texts = openLink("newsstand://app/productPage?productId=123")
        assertEquals("FreeTrialActivity", driver.current().javaClass.simpleName)
        assertTrue(texts.toString(), texts.any { it.contains("9.99") })
    }

    @Test
    fun j30_bundleSubscriptionPageShowsPerksAndPrice() {
        signIn()
        openLink("newsstand://app/issueProfile?publicationId=13&issueId=1301")
        driver.current().findViewById<View>(R.id.subscribe_button).performClick()
        driver.settle()
        assertEquals("AycrStartReadingActivity", driver.current().javaClass.simpleName)
        val texts = driver.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(app.getString(R.string.aycr_subscription_page_description).split("\n\n")))
        assertTrue(texts.toString(), texts.contains("$9.99/month"))
        // Subscribe, touched below the perks, goes through checkout to the bundle order on the server
        driver.tap(driver.current().findViewById(R.id.subscribeButton))
        driver.settle().findViewById<View>(R.id.btn_purchase).performClick()
        driver.settle()
        val bundles = AppDriver.http("/fulfillment/v2/bundle_subscriptions?user_id=501", "GET", null)
        assertTrue(bundles, bundles.contains("\"product_id\":123"))
    }

    @Test
    fun j30_bundleThankYouWelcomesThenExploreGoesToShop() {
        signIn()
        val texts = open("issue.presentation.view.activity.BundleThankYouActivity")
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.yeah, app.getString(R.string.application_name))))
        driver.current().findViewById<View>(R.id.ty_explore_button).performClick()
        assertEquals("HomeActivity", driver.settle().javaClass.simpleName)
    }

    @Test
    fun j32_thankYouPageShowsOrderSummary() {
        signIn()
        val order = OrderResultView(true, 10, 1001, 1001, "Cooking Today", "Cooking Today June 2024", "", 1, 4.99, "USD")
        val texts = open("issue.presentation.view.activity.ThankYouActivity") { putExtra("EXTRA_ORDER_RESULT_VIEW", order) }
        assertTrue(texts.toString(), texts.contains("Cooking Today June 2024"))
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.read_issue)))
    }

    @Test
    fun j33_paymentInformationShowsAndDeletesSavedCard() {
        signIn()
        val texts = open("purchases.presentation.activity.PaymentSummaryActivity")
        assertTrue(texts.toString(), texts.any { it.contains("1111") })
        driver.tap(driver.current().findViewById(R.id.btn_delete))
        driver.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle()
        val profiles = AppDriver.http("/commerce/v2/userpaymentprofiles?user_id=501", "GET", null)
        assertFalse(profiles, profiles.contains("1111"))
        // The page then offers to add a payment method, with its texts
        val prompt = driver.visibleTexts()
        assertTrue(prompt.toString(), prompt.containsAll(listOf(app.getString(R.string.payment_summary_add_title), app.getString(R.string.payment_summary_add_message))))
        assertTrue(AppDriver.onTop(driver.current().findViewById(R.id.add_payment_button)))
    }

    /** Starts the app (splash), opens the Account tab (J73) and taps its row with [title]; the activity it starts. */
    private fun openFromAccountTab(title: Int): Activity {
        driver.launch(Intent(Intent.ACTION_MAIN).setClassName(app, "com.calnovo.baseapplication.splash.presentation.activity.SplashActivity"))
        open("purchases.presentation.activity.NavigationListActivity") { putExtra("EXTRA_PREFS_SCREEN", "MAIN") }
        var row = ArrayList<View>().apply { driver.current().window.decorView.findViewsWithText(this, app.getString(title), View.FIND_VIEWS_WITH_TEXT) }.single()
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        return driver.settle()
    }

    /** Ann signs in through the e-mail form; the form closes when she is signed in. */
    private fun signInByForm() {
        open("user.presentation.view.activity.AuthenticationActivity") { putExtra("sign_in_form", true) }
        val form = driver.current()
        form.findViewById<EditText>(R.id.email_field).setText("ann@test.io")
        form.findViewById<EditText>(R.id.password_field).setText("Passw0rd!")
        form.findViewById<View>(R.id.sign_in_button).performClick()
        driver.settle()
        assertTrue(driver.visibleTexts().toString(), form.isFinishing)
    }

    @Test
    @Config(application = GooglePlayBuild::class)
    fun j35_restoreAsksForGoogleAccount() {
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE)
        signInByForm()
        val activity = openFromAccountTab(R.string.profile_restore_purchases)
        assertEquals("RestorePurchaseActivity", activity.javaClass.simpleName)
        activity.findViewById<View>(R.id.btn_restore_purchases).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(333, chooser.requestCode)
        assertEquals(AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), null, null, null, null).component,
            chooser.intent.component)
        // The user picks an account: the restore reads the purchase history through Google Play's billing client.
        // Robolectric's device has no Play Store: the client finds no billing service, the history query answers
        // SERVICE_DISCONNECTED and the screen shows its error (a user who needs more time to read keeps it past settle())
        shadowOf(app.getSystemService(AccessibilityManager::class.java)).setNonInteractiveUiTimeout(60_000)
        shadowOf(app).nextStartedActivity // the system's chooser, answered here: Robolectric's device has no accounts
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ann@gmail.com"))
        driver.settle()
        val billing = ShadowLog.getLogsForTag("BillingClient").map { it.msg }
        assertTrue(billing.toString(), "Billing service unavailable on device." in billing)
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains(app.getString(R.string.unexpected_error)))
    }

    @Test
    @Config(application = GooglePlayBuild::class)
    fun j36_giapMigrationInfoShowsItsTexts() {
        signInByForm()
        assertEquals("GiapMigrationInfoActivity", openFromAccountTab(R.string.profile_paymentinformation).javaClass.simpleName)
        val texts = driver.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.payment_info_title), app.getString(R.string.giap_migration_info_1))))
    }

    /** Starts the app (splash), then opens "Cooking Today – June 2024" through its deep link and taps one of its buttons. */
    private fun tapOnProfile(button: Int): android.app.Activity {
        driver.launch(Intent(Intent.ACTION_MAIN).setClassName(app, "com.calnovo.baseapplication.splash.presentation.activity.SplashActivity"))
        driver.launch(Intent(Intent.ACTION_VIEW, Uri.parse("newsstand://app/issueProfile?publicationId=10&issueId=1001")))
        driver.current().findViewById<View>(button).performClick()
        return driver.settle()
    }

    @Test
    fun j24_buyIssueWithSavedCardShowsThankYou() {
        signIn()
        val checkout = tapOnProfile(R.id.single_issue_button)
        val texts = driver.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("$4.99", "•••• 1111", "Buy now")))
        // Without network first: the snackbar shows the network error (a user who needs more time to read keeps it past settle())
        shadowOf(app.getSystemService(AccessibilityManager::class.java)).setNonInteractiveUiTimeout(60_000)
        BackendServer.stop()
        checkout.findViewById<View>(R.id.btn_purchase).performClick()
        driver.settle()
        BackendServer.start()
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains(app.getString(R.string.network_error)))
        checkout.findViewById<View>(R.id.btn_purchase).performClick()
        val thanks = driver.settle()
        assertEquals("ThankYouActivity", thanks.javaClass.simpleName)
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("June 2024"))
        // Readable: the cover, the texts and both buttons each drawn with nothing over them
        for (id in listOf(R.id.thank_you_message, R.id.iv_publication_cover, R.id.tv_publication_name, R.id.tv_order_contains_content,
                R.id.tv_total_price, R.id.read_button, R.id.back_button)) {
            assertTrue(app.resources.getResourceEntryName(id), AppDriver.onTop(thanks.findViewById(id)))
        }
    }

    @Test
    fun j27_campaignCodeLowersSubscriptionOrder() {
        val checkout = applyCouponOnSubscriptionCheckout("SAVE50").first
        driver.settle()
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().containsAll(listOf("SAVE50", "-$10.00", "$9.99")))
        checkout.findViewById<View>(R.id.btn_purchase).performClick()
        assertEquals("ThankYouActivity", driver.settle().javaClass.simpleName)
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("$9.99"))
    }

    @Test
    fun j27_leavingTheAppJustAfterACouponIsAppliedKeepsItRunning() {
        val (checkout, dialog) = applyCouponOnSubscriptionCheckout("SAVE50")
        val code = dialog.findViewById<EditText>(R.id.coupon_edit_input)
        // applied: the dialog clears the code and shows it as added before it closes
        repeat(100) { if (code.text.isNotEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) } }
        // the user goes to the home screen while the dialog still shows the coupon as added
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(checkout)
            callActivityOnSaveInstanceState(checkout, Bundle())
            callActivityOnStop(checkout)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, (checkout as FragmentActivity).supportFragmentManager.findFragmentByTag(CouponCodeDialog.TAG))
    }

    /** Signs in, opens the subscription checkout's coupon dialog and applies the code; gives the checkout and the dialog. */
    private fun applyCouponOnSubscriptionCheckout(coupon: String): Pair<Activity, android.app.Dialog> {
        signIn()
        val checkout = tapOnProfile(R.id.subscribe_button)
        driver.tap(ArrayList<View>().apply { checkout.window.decorView.findViewsWithText(this, app.getString(R.string.coupon_code_title), View.FIND_VIEWS_WITH_TEXT) }.first())
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.coupon_edit_input).setText(coupon)
        dialog.findViewById<View>(R.id.apply_coupon).performClick()
        return checkout to dialog
    }

    @Test
    fun j34_editPaymentMethodSavesNewCard() {
        signIn()
        open("purchases.presentation.activity.PaymentSummaryActivity")
        driver.current().findViewById<View>(R.id.btn_update).performClick()
        val form = driver.settle()
        form.findViewById<EditText>(R.id.card_number_field).setText("5555 5555 5555 4444")
        form.findViewById<EditText>(R.id.card_cvv_field).setText("123")
        form.findViewById<View>(R.id.btn_save).performClick()
        driver.settle()
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        val texts = open("purchases.presentation.activity.PaymentSummaryActivity")
        assertTrue(texts.toString(), texts.any { it.contains("4444") })
    }

    @Test
    fun j31_accessSubscriberChecksOutIssue() {
        signIn()
        // Ann already holds the all-access bundle (product 123), ordered earlier.
        val order = URL("http://localhost:${BackendServer.port()}/commerce/v2/orders").openConnection() as HttpURLConnection
        order.requestMethod = "POST"
        order.doOutput = true
        order.outputStream.use { it.write("""{"user_id":501,"items":[{"product_id":123,"price_id":31}]}""".toByteArray()) }
        assertEquals(200, order.responseCode)
        tapOnProfile(R.id.single_issue_button)
        assertEquals(app.getString(R.string.add_library_success), ShadowToast.getTextOfLatestToast())
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains(app.getString(R.string.read_button)))
    }

    @Test
    @Config(application = GooglePlayBuild::class)
    fun j25_withoutPlayStoreProfileShowsErrorAndOrdersNothing() {
        signIn()
        // A user who needs more time to act (Accessibility, "Time to take action"): the error snackbar stays past settle()
        shadowOf(app.getSystemService(AccessibilityManager::class.java)).setInteractiveUiTimeout(60_000)
        // Robolectric's device has no Play Store: the real billing library can't price the issue's SKU (SERVICE_DISCONNECTED)
        val texts = openLink("newsstand://app/issueProfile?publicationId=10&issueId=1001")
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.unexpected_error)))
        val library = AppDriver.http("/newsstand/v2/newsstands/1/users/501/library_issues?page=1&limit=100&status=1", "GET", null)
        assertFalse(library, library.contains("\"id\":1001"))
    }
}

/** A Google Play publisher's build: Buy and Subscribe go through Google Play Billing only (no Braintree, PayPal or payment-country check); its Account tab explains the move to it. */
class GooglePlayBuild : HostApplication.OtherBuild() {
    override fun configValue(id: Int): Any? = when (id) {
        R.bool.supports_google_iap, R.bool.giap_migration_info, R.bool.braintree_ignore_country -> true
        R.bool.supports_braintree, R.bool.supports_paypal -> false
        else -> null
    }
}
