/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message goes to
 * PushNotificationManager.handleMessage, and each new token is written to the private
 * calnovo_sdk_prefs preferences under FIREBASE_MESSAGING_TOKEN, where
 * PushNotificationManager.initialize reads it back for Localytics registration.
 */
package com.calnovo.firebase_notifications

import android.content.Context
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class CalnovoFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        saveToken(FirebaseInstanceId.getInstance().token)
    }

    private fun saveToken(token: String?) {
        with(getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE).edit()) {
            putString("FIREBASE_MESSAGING_TOKEN", token)
            apply()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        PushNotificationManager.handleMessage(remoteMessage)
    }
}
