package com.calnovo.baseapplication.navigation

/**
 * Tag built from the simple class name of ActivityNavigator.
 */
val TAG: String = ActivityNavigator::class.java.simpleName
/**
 * Constant that contains authentication activity request code
 */
const val REQUEST_CODE_AUTHENTICATION_ACTIVITY = 1001
/**
 * Constant that contains featured articles activity request code
 */
const val REQUEST_CODE_FEATURED_ARTICLES = 1002
/**
 * Constant that contains payment info activity request code
 */
const val REQUEST_CODE_PAYMENT_INFO = 1003
/**
 * Constant that contains issues by title request code
 */
const val REQUEST_CODE_ISSUES_BY_TITLE = 1004
/**
 * Constant that contains authentication dialog request code
 */
const val REQUEST_CODE_AUTHENTICATION_DIALOG = 1006

/**
 * The values are not declared in numeric order. Restore purchases uses 1005, and 1006 is declared
 * above it.
 */
const val REQUEST_CODE_PURCHASE = 1007

/**
 * Constant that contains restore purchases request code
 */
const val REQUEST_CODE_RESTORE_PURCHASES = 1005
/**
 * Every request code here must be different from the others, because a screen result is matched to
 * its caller only by this number. Add new codes after the highest one, which is 1023 for now.
 */
const val REQUEST_CODE_SYNC_LIBRARY = 1008
const val REQUEST_CODE_NOTIFICATION_PREFERENCES = 1009
const val REQUEST_CODE_THANK_YOU = 1010
const val REQUEST_CODE_MAGAZINE_PROFILE = 1011
const val REQUEST_CODE_PREFERENCES = 1012
const val REQUEST_CODE_FREE_TRIAL = 1013
const val REQUEST_CODE_DEEP_LINK = 1014
const val REQUEST_CODE_HOME = 1015
const val REQUEST_CODE_ADD_PAYMENT = 1016
const val REQUEST_CODE_THIRD_PARTIES = 1017
const val REQUEST_CODE_CHANGE_PASSWORD = 1018
const val REQUEST_CODE_ISSUE_MORE_INFO = 1019
const val REQUEST_CODE_ISSUE_COVER = 1020
const val REQUEST_CODE_TOC_LIST = 1021
const val REQUEST_CODE_AYCR_START_READING = 1022
const val REQUEST_CODE_WEBVIEW = 1023
