/*
 * Checks that device metadata becomes a form-encoded query string, with short keys in a fixed
 * order. It also checks that the same data becomes an email body with one labelled field on each
 * line.
 */
package app.settings2

import android.app.Application
import app.metadata.DeviceMetadataView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J69: the contact-us web view and email carry the device metadata. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceMetadataMapperTest {

    private val metadata = DeviceMetadataView(
        "Newsstand", "Android", "Pixel 7 (panther)", "14", "Pixel 7", "5.2.0", "1.51.4", "80%", "64 GB", "12 GB",
        "WIFI", "501", "ann@test.io", "US", "en US", "", "", "", listOf("signin_label", "facebook")
    )

    @Test
    fun queryParamsAreFormEncodedInTheirFixedOrder() {
        val query = DeviceMetadataMapper().mapDeviceMetadataToQueryParams(metadata)
        // Form encoding turns each space into +, so the device value Pixel 7 becomes Pixel+7.
        assertTrue(query.startsWith("an=Newsstand&pl=Android&de=Pixel+7&os=14&av=5.2.0&cv=1.51.4&nt=WIFI&ui=501&"))
        // The sign-in options are joined with a comma and a space, which encode as %2C+. The
        // percent sign in the battery value encodes as %25.
        assertTrue(query.endsWith("&ao=signin_label%2C+facebook&bl=80%25&st=64+GB&sf=12+GB&cc=US&la=en+US"))
    }

    @Test
    fun emailBodyListsOneFieldALine() {
        val body = DeviceMetadataMapper().mapDeviceMetadataToEmailContent(metadata)
        // The app name is on the second line of the body; the first line is not checked.
        assertEquals("Magazine App Name: Newsstand", body.lines()[1])
        assertTrue(body.contains("\nUserId: 501\n"))
    }
}
