/*
 * Inflates ZinioToolbarBinding under Robolectric into a parent FrameLayout and checks the
 * binding's root and its title view.
 */
package databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every screen's toolbar: the toolbar layout holds each view its binding reads, of the type it casts to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolbarBindingTest {

    @Test
    fun inflatesAndAttachesToTheToolbar() {
        // AppCompat widgets need an AppCompat theme, so the application is wrapped in one before
        // inflating.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val parent = FrameLayout(context)
        // attachToParent is true, so the root is expected to become the parent's first child.
        val binding = ZinioToolbarBinding.inflate(LayoutInflater.from(context), parent, true)

        assertEquals(binding.root, parent.getChildAt(0))
        binding.toolbarTitle.text = "Shop"
        assertEquals("Shop", binding.toolbarTitle.text.toString())
    }
}
