/*
 * Receives Firebase Cloud Messaging callbacks. Incoming messages go straight to
 * PushNotificationHelper, and each new registration token is saved in private shared preferences.
 */
package com.calnovo.firebase_notifications

import android.content.Context
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import app.res.drawable.PushNotificationHelper

class CalnovoFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        PushNotificationHelper.handleMessage(remoteMessage)
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        // Stores the token read from FirebaseInstanceId rather than the parameter s, so the stored
        // value may be null.
        storeToken(FirebaseInstanceId.getInstance().token)
    }

    private fun storeToken(token: String?) {
        val prefs = getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE)
        // apply() writes in the background without blocking the callback.
        prefs.edit().putString("FIREBASE_MESSAGING_TOKEN", token).apply()
    }
}
