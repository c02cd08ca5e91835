package com.calnovo.baseapplication.base.presentation.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.sdk.R
import ui.extensions.LoadingDialogUtils

abstract class BaseActivity2 : AppCompatActivity() {

    /** Public methods **/

    override fun onBackPressed() {
        // We clear the backstack if we came from a deeplink...
        if (intent.getBooleanExtra(
                "EXTRA_IS_DEEPLINK",
                false
            )
        ) {
            // Returning from a deeplinked screen goes to the home activity on its shop menu item
            // instead of the previous screen in the task.
            val intent = HomeActivity.getCallingIntent(this, R.id.menu_shop)
            // Clear-top drops any activities stacked above an existing home activity, so back does
            // not return into the deeplinked flow.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // Finishing removes this screen so the home activity becomes the visible one.
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /** Override methods **/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockOrientationOnPhone()
    }

    /** Private methods **/

    /**
     * Locks the orientation of the activity in portrait mode when the device is detected as a phone.
     */
    private fun lockOrientationOnPhone() {
        // Tablets keep their declared orientation; only devices not reported as tablets are forced
        // to portrait.
        if (!LoadingDialogUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
