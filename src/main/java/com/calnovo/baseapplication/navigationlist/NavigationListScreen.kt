/*
 * Lists each screen the navigation list can show; newInstance stores the constant's name in the
 * fragment arguments.
 */
package com.calnovo.baseapplication.navigationlist

enum class NavigationListScreen {
    MAIN,
    ACCOUNT,
    SUPPORT,
    PAYMENT,
    STORE,
    ABOUT,
    USER_ID,
    CHANGE_PASSWORD,
    SIGN_OUT,
    HOW_TO_NAVIGATE,
    FAQS,
    EXTERNAL_URL,
    CONTACT_US,
    PREFERENCES,
    LIBRARY_STORAGE,
    DOWNLOAD_OPTIONS,
    READER,
    NOTIFICATIONS;
}
