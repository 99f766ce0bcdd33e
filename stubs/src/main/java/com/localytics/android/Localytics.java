// Stand-in for the Localytics SDK (not served here): tags go to the device log; a push handed to it
// is shown as a notification that opens the app's launch screen with the push's data.
package com.localytics.android;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import androidx.core.app.NotificationCompat;
import java.util.Map;

public final class Localytics {
    private static final String TAG = "Localytics";
    private static final String CHANNEL = "localytics";
    private static Application application;
    private static MessagingListenerV2 messagingListener;

    private Localytics() {
    }

    public static void autoIntegrate(Application application) {
        Localytics.application = application;
    }

    public static void setOptions(Map<String, Object> options) {
    }

    public static void tagScreen(String screen) {
        Log.d(TAG, "screen " + screen);
    }

    public static void tagEvent(String event) {
        Log.d(TAG, "event " + event);
    }

    public static void tagEvent(String event, Map<String, String> attributes) {
        Log.d(TAG, "event " + event + " " + attributes);
    }

    public static void tagPurchased(String itemName, String itemId, String itemType, Long itemPrice, Map<String, String> attributes) {
        Log.d(TAG, "purchased " + itemId + " " + itemPrice);
    }

    public static void tagCustomerLoggedIn(Customer customer, String methodName, Map<String, String> attributes) {
        Log.d(TAG, "customer logged in");
    }

    public static void tagCustomerLoggedOut(Map<String, String> attributes) {
        Log.d(TAG, "customer logged out");
    }

    public static void triggerInAppMessagesForSessionStart() {
    }

    public static void setPushRegistrationId(String registrationId) {
    }

    public static void displayPushNotification(Bundle data) {
        PushCampaign campaign = new PushCampaign();
        if (application == null || (messagingListener != null && !messagingListener.localyticsShouldShowPushNotification(campaign))) {
            return;
        }
        NotificationManager manager = application.getSystemService(NotificationManager.class);
        CharSequence appName = application.getApplicationInfo().loadLabel(application.getPackageManager());
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, appName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()).putExtras(data);
        int id = data.getString("ll", "").hashCode();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(application, CHANNEL)
                .setContentTitle(data.getString("title", appName.toString()))
                .setContentText(data.getString("message"))
                .setSmallIcon(application.getApplicationInfo().icon)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(application, id, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (messagingListener != null) {
            builder = messagingListener.localyticsWillShowPushNotification(builder, campaign);
        }
        manager.notify(id, builder.build());
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void setMessagingListener(MessagingListenerV2 listener) {
        messagingListener = listener;
    }
}
