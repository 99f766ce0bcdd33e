package com.calnovo.sharing.branchio.repository

import io.branch.referral.Branch
import io.branch.referral.BranchError

/**
 * Adapts a Branch link listener to a (url, error message) lambda.
 */
internal class ShareUrlCallback(private val callback: (String, String?) -> Unit):
        Branch.BranchLinkCreateListener {
    override fun onLinkCreate(url: String?, error: BranchError?) {
        // The URL is forced non-null even on error, so a failure that comes with a null URL throws
        // here before the callback can see the error.
        callback.invoke(url!!, error?.message)
    }
}
