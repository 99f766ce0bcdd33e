/*
 * Supplies the error-report tag, which is the simple class name of ThankYouInteractorImpl.
 */
package com.calnovo.baseapplication.issue.domain.thankyou

object ThankYouLogTag {
    val TAG = ThankYouInteractorImpl::class.java.simpleName
}
