package com.calnovo.baseapplication.issue.presentation.presenter

/**
 * Package-wide log tag, also read by SubscriptionPriceErrorLogger.
 */
internal val TAG = PurchaseConfirmationPresenter::class.java.simpleName
