/*
 * Finishes the held Activity to close its screen; when a result code is given, it is set with an
 * Intent carrying the integer extras, otherwise the extras are dropped.
 */
package com.calnovo.core.presentation.navigation

import android.app.Activity
import android.content.Intent
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Navigator that works with Activities
 */
open class ActivityScreenNavigator(activity: Activity) : ScreenNavigator {

	/**
	 * Weak, so once the Activity has been collected closeScreen does nothing.
	 */
	protected val activity: WeakReference<Activity> = WeakReference(activity)

	override fun closeScreen(resultCode: Int?, extras: HashMap<String, Int>?) {
		val closeIntent = Intent()
		extras?.let {
			if (it.isNotEmpty()) {
				for ((key, value) in it) {
					closeIntent.putExtra(key, value)
				}
			}
		}
		resultCode?.let {
			activity.get()?.setResult(it, closeIntent)
		}
		activity.get()?.finish()
	}
}
