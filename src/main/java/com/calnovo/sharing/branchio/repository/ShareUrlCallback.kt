package com.calnovo.sharing.branchio.repository

import io.branch.referral.Branch
import io.branch.referral.BranchError

/**
 * Adapts a Branch link listener to a (url, error message) lambda.
 */
internal class ShareUrlCallback(private val callback: (String, String?) -> Unit):
        Branch.BranchLinkCreateListener {
    override fun onLinkCreate(url: String?, error: BranchError?) {
        // A missing URL is passed on as an empty string so the callback still receives the error.
        callback.invoke(url ?: "", error?.message)
    }
}
