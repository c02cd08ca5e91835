/*
 * Checks that the onboarding interactor builds as many cards as the resource integer sets, with
 * titles taken from the step strings. It also checks that saving the onboarding prefs marks the
 * terms as accepted on the user session. The session and the analytics tracker are proxies that
 * record every method name together with its arguments.
 */
package app.onboarding2

import android.app.Application
import analytics4.AnalyticsTracker
import app.resources5.ResourceStringProvider
import app.settings.ResourceAppConfig
import com.audiencemedia.app2445.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import user.UserSession

/** J03: the configured number of cards is shown, and finishing them accepts the terms so the next launch skips them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingInteractorTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val calls = mutableListOf<String>()

    /**
     * Builds a dynamic proxy for interface T. Each call appends the method name plus its argument
     * list to calls, and the proxy returns null. A method with a primitive return type would
     * therefore throw when the null is unboxed.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, args -> calls.add(method.name + (args?.toList() ?: "")); null } as T

    @Test
    fun showsTheConfiguredCardsAndAcceptsTheTermsAtTheEnd() {
        val interactor = OnboardingInteractor(
            recorder<UserSession>(), ResourceAppConfig(resources, null), ResourceStringProvider(resources), recorder<AnalyticsTracker>()
        )

        val cards = interactor.getOnboardingData()

        assertEquals(resources.getInteger(R.integer.number_onboarding_cards), cards.size)
        // The list holds two step titles, so this only matches when the configured card count is
        // two.
        assertEquals(listOf(resources.getString(R.string.onboarding_step1_title), resources.getString(R.string.onboarding_step2_title)),
            cards.map { it.title })

        interactor.saveOnboardingPrefs()
        // The entry reads setHasAcceptedTerms[true] because the proxy adds args.toList() straight
        // after the method name.
        assertTrue(calls.contains("setHasAcceptedTerms[true]"))
    }
}
