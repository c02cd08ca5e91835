/*
 * Launches other apps from the given Activity: an email chooser prefilled for contact-us, the
 * store page for this app, and any URL. Only the email path shows a toast when no app can handle
 * the intent. The store path tries again with a web link instead.
 */
package navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.audiencemedia.app2445.R
import javax.inject.Inject

class ActivityNavigator @Inject constructor(val context: Activity){

    // returns an android intent to open an uri.
    private fun createIntent(uri: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    }

    // open Email application to send the contact-us email.
    fun navigateToContactUsEmail(deviceMetadataContent:String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.contact_us_email)))
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.send_email_dialog, context.getString(R.string.application_name)))
            intent.type = "text/html"
            intent.putExtra(Intent.EXTRA_TEXT, deviceMetadataContent)
            // The chooser title reuses the subject string, and both are formatted with the
            // application name.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_email_dialog,context.getString(R.string.application_name))))

        } catch (except: android.content.ActivityNotFoundException) {
            Log.w(TAG, "ActivityNotFoundException ", except)
            Toast.makeText(context, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
        }
    }

    // open android play store application with the current app page opened.
    fun navigateToPlayStore(){
        val appPackageName = context.applicationContext?.packageName
        try {
            // Tries the market scheme first; the https store page opens only if no app can handle
            // the market link.
            context.startActivity(createIntent("market://details?id=$appPackageName"))
        } catch (anfe: android.content.ActivityNotFoundException) {
            context.startActivity(createIntent("https://play.google.com/store/apps/details?id=$appPackageName"))
        }
    }

    fun navigateToUrl(url:String){
        if(url.isNotBlank()){
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK starts the target in its own task instead of on top of this Activity's
            // stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }
    }
}
