package version

import android.app.Application
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import versionapi.VersionApiModule

/** J02: the splash reads the minimum version; a missing file is an error the splash skips. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VersionServiceImplTest {

    @Before
    fun setUp() {
        BackendServer.start()
        // start reuses a server that is already running, along with whatever state it holds, so
        // reset is needed to drop a minimum version left by an earlier test.
        BackendServer.reset()
    }

    @Test
    fun readsTheMinimumVersionAndFailsWithoutOne() = runBlocking {
        val service = VersionServiceImpl(VersionApiModule().provideVersionApi(RuntimeEnvironment.getApplication().resources))
        BackendServer.setMinVersion("2.5.0")
        assertEquals("2.5.0", service.getMinCoreVersion("prod", 1).getMinVersion())
        BackendServer.setMinVersion(null)
        // The same service object is called again; only the server's answer has changed between
        // the two calls.
        try {
            service.getMinCoreVersion("prod", 1)
            fail("no minimum-version file must not give a version")
        } catch (expected: retrofit2.HttpException) {
            assertEquals(404, expected.code())
        }
    }
}
