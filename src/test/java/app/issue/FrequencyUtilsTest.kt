/*
 * Checks parseFrequency and the plural period labels against the app's real resources under
 * Robolectric.
 */
package app.issue

import android.app.Application
import app.resources2.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J26: a subscription plan's period reads "month" for one and "3 months" for several. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrequencyUtilsTest {

    /**
     * A ResourceProvider backed by the Robolectric application's resources, so the real strings
     * and plurals are used.
     */
    private val resources = object : ResourceProvider {
        private val res = RuntimeEnvironment.getApplication().resources
        override fun getString(stringId: Int, vararg params: Any) = res.getString(stringId, *params)
        override fun getQuantityString(stringId: Int, quantity: Int, vararg params: Any) =
            res.getQuantityString(stringId, quantity, *params)
        override fun getBoolean(boolRes: Int) = res.getBoolean(boolRes)
        override fun getInt(intRes: Int) = res.getInteger(intRes)
    }

    @Test
    fun labelsParseExactlyAndAnythingElseIsUnspecified() {
        assertEquals(Frequency.Month, parseFrequency("month"))
        // Matching is case-sensitive, so "Month" is Unspecified.
        assertEquals(Frequency.Unspecified, parseFrequency("Month"))
        // Null also gives Unspecified instead of throwing.
        assertEquals(Frequency.Unspecified, parseFrequency(null))
    }

    @Test
    fun theCountShowsOnlyAboveOne() {
        // Quantity 1 gives the bare word; quantity 3 adds the count in front, giving "3 months".
        assertEquals("month", 1.withQuantity(parseFrequency("month").localizedFrequency(resources, 1)))
        assertEquals("3 months", 3.withQuantity(parseFrequency("month").localizedFrequency(resources, 3)))
        // A null label gives an empty string, whatever the count.
        assertEquals("", 3.withQuantity(null))
    }
}
