/*
 * Base screen that, right after the platform's onCreate, keeps phones in portrait and switches the
 * window to sticky immersive full screen with the display kept on. The full-screen flags are
 * applied once and then reapplied from a system UI visibility listener each time the bars' state
 * changes. The action bar's home button is routed to the back behaviour.
 */
package com.calnovo.sdk.presentation.common.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK

abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockOrientationOnPhone()
        enableFullScreen()
    }

    private fun enableFullScreen() {
        setFullScreenFlags()
        // Reapplying the flags here puts the window back into full screen whenever the system bars
        // are revealed, for example by a swipe from the edge.
        window?.decorView?.setOnSystemUiVisibilityChangeListener {
            setFullScreenFlags()
        }
    }

    private fun setFullScreenFlags() {
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // LAYOUT_* flags lay content out as if the bars were hidden, HIDE_NAVIGATION and
        // FULLSCREEN hide them, and IMMERSIVE_STICKY lets a swipe show them only briefly.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /**
     * Open so subclasses can change the rule; tablets keep whatever orientation the manifest or
     * system gives them.
     */
    protected open fun lockOrientationOnPhone() {
        if (!UIUtilsSDK.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The home (up) button acts like back, and the item is still passed to super, whose result
        // is returned.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }
}
