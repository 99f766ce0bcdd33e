// Stand-in for the Localytics SDK (not served here): tags go to the device log.
package com.localytics.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import java.util.Map;

public final class Localytics {
    private static final String TAG = "Localytics";

    private Localytics() {
    }

    public static void autoIntegrate(Application application) {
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
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void setMessagingListener(MessagingListenerV2 listener) {
    }
}
