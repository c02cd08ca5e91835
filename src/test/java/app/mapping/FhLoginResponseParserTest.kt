/*
 * Checks that the login parser turns a console message into an auth response when the message
 * holds the FH_LOGIN prefix followed by JSON, and returns null in every other case.
 */
package app.mapping

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J60: the web login page hands its result over in a console message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FhLoginResponseParserTest {

    private val parser = FhLoginResponseParser()

    @Test
    fun readsTheResultAfterTheSuccessKey() {
        // The fields sit under the data object of the JSON that follows the prefix. The !! makes
        // the test fail if the result is null.
        val result = parser.mapToExternalAuthResponse(
            "FH_LOGIN: {\"data\":{\"user_id\":\"501\",\"remote_identifier\":\"r-501\",\"external_app_id\":\"fh\"," +
                "\"external_handler\":\"fh_v1\",\"callback\":\"/identity/v2/external/501\"}}"
        )!!
        assertEquals("501", result.userId)
        assertEquals("r-501", result.remoteIdentifier)
        assertEquals("/identity/v2/external/501", result.callback)
    }

    @Test
    fun otherMessagesAndBrokenJsonGiveNothing() {
        assertNull(parser.mapToExternalAuthResponse("page loaded"))
        // The prefix is there but the JSON is cut off. The parser must return null rather than
        // throw, because assertNull only passes if the call returns.
        assertNull(parser.mapToExternalAuthResponse("FH_LOGIN: {\"data\": "))
    }
}
