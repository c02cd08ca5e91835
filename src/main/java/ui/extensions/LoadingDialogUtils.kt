/*
 * Shows and dismisses a single progress dialog, a ProgressDialogFragment found in the activity's
 * support FragmentManager by type and PROGRESS_DIALOG_TAG, plus small window, snackbar and tablet
 * helpers. showProgress replaces or re-shows that fragment; dismissProgress waits 250 ms on a
 * Handler, then dismissProgressDialog dismisses it and starts over if one is still found. Both
 * skip a finishing activity, and the show in showProgressDialog and the dismiss in
 * dismissProgressDialog catch IllegalStateException, only logging it so the dialog is left as it
 * was. The object at the end forwards to these extensions.
 */
package ui.extensions

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import app.ui.ProgressDialogFragment
import com.calnovo.sdk.R

fun Activity.setStatusBarColor2(@ColorInt color: Int) {
    window.apply {
        // Window.statusBarColor only takes effect while the window draws the system bar
        // backgrounds, so the flag is set first.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
    }
}

fun AppCompatActivity.dismissProgress() {
    if (!isFinishing) {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        Handler().postDelayed({ dismissProgressDialog() }, 250)
    }
}

private fun AppCompatActivity.dismissProgressDialog() {
    supportFragmentManager.findProgressDialog()?.let {
        try {
            // A detached fragment or a finishing host is left alone; only a dialog still attached
            // to a live activity is dismissed.
            if (it.isAdded &&
                it.activity?.isFinishing == false
            ) {
                it.dismiss()
                // Another progress dialog may have been shown meanwhile; dismiss it as well
                if (supportFragmentManager.findProgressDialog() != null) {
                    dismissProgress()
                }
            }
        } catch (exception: IllegalStateException) {
            Log.e(AppCompatActivity::class.java.simpleName, "Trying to dismiss progress dialog after onSaveInstanceState has been called")
        }
    }
}

private fun FragmentManager.findProgressDialog() = fragments.find { it is ProgressDialogFragment && it.tag == PROGRESS_DIALOG_TAG } as? ProgressDialogFragment

fun Activity.showSnackbar(message: String, length: Int = Snackbar.LENGTH_LONG, maxLines: Int = 5, actionText: String? = null,
                          onClickAction: View.OnClickListener? = null): Snackbar? {
    val view = findViewById<View>(android.R.id.content)
    if (view != null) {
        // The snackbar is built but not shown; callers must call show() on the returned value,
        // which is null when the activity has no content view.
        return Snackbar.make(view, message, length).apply {
            this.view.findViewById<View>(R.id.snackbar_text)?.let {
                (it as? TextView)?.maxLines = maxLines
            }
            // An action is added only when a listener is given; actionText may then be null.
            onClickAction?.let {
                setAction(actionText, onClickAction)
            }
        }
    }
    return null
}

fun Activity.isTablet() = applicationContext.resources.getBoolean(R.bool.zsdk_isTablet)

private fun FragmentManager.showProgressDialog(cancelable: Boolean, message: String?, dialogInterface: DialogInterface?) {
    val fragment = ProgressDialogFragment(cancelable, message, dialogInterface)
    try {
        fragment.show(this, PROGRESS_DIALOG_TAG)
    } catch (exception: IllegalStateException) {
        Log.e(AppCompatActivity::class.java.simpleName, "Trying to dismiss progress dialog after onSaveInstanceState has been called")
    }
}

private const val PROGRESS_DIALOG_TAG = "PROGRESS_DIALOG_TAG"

fun AppCompatActivity.showProgress(cancelable: Boolean = true, message: String? = null, dialogInterface: DialogInterface? = null) {
    if (!isFinishing) {
        supportFragmentManager.findProgressDialog()?.let {
            // An attached dialog is removed and replaced so the new cancelable, message and
            // dialogInterface apply; one found but not attached is shown again as it was, keeping
            // its earlier arguments.
            if (it.isAdded) {
                supportFragmentManager.beginTransaction().remove(it).commit()
                supportFragmentManager.showProgressDialog(cancelable, message, dialogInterface)
            } else {
                it.show(supportFragmentManager, PROGRESS_DIALOG_TAG)
            }
        } ?: supportFragmentManager.showProgressDialog(cancelable, message, dialogInterface)
    }
}

fun AppCompatActivity.showLoading(show: Boolean = true) = if (show) showProgress() else dismissProgress()

fun AppCompatActivity.hideLoading() = dismissProgress()

/**
 * The helpers above as one object, for the screens that call them with the activity as the first
 * argument.
 */
object LoadingDialogUtils {

    fun show(activity: AppCompatActivity, cancelable: Boolean = true) = activity.showProgress(cancelable)

    fun showLoading(activity: AppCompatActivity) = activity.showProgress()

    fun hide(activity: AppCompatActivity) = activity.dismissProgress()

    fun hideLoading(activity: AppCompatActivity) = activity.dismissProgress()

    fun dismissLoading(activity: AppCompatActivity) = activity.dismissProgress()

    fun isTablet(activity: Activity) = activity.isTablet()

    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) = activity.setStatusBarColor2(color)

    fun showSnackbar(activity: Activity, message: String, length: Int = Snackbar.LENGTH_LONG): Snackbar? =
        activity.showSnackbar(message, length)
}
