/*
 * Acts as a no-argument function, so callers can hold it as a factory and get a new coupon dialog
 * on each call.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import com.calnovo.baseapplication.issue.presentation.view.custom.CouponDialogFragment

/**
 * Factory that provides CouponDialogFragment instance
 */
internal object ConfirmationViewFactory : (() -> CouponDialogFragment) {
    override fun invoke(): CouponDialogFragment = CouponDialogFragment.newInstance()
}
