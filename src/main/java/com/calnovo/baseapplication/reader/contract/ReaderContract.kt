/*
 * Reader setup hooks: add analytics Trackers, set a callback that receives an IssueViewIdentifier,
 * and initialize the reader.
 */
package com.calnovo.baseapplication.reader.contract

import com.calnovo.sdk.CalnovoProPreferences

import app.analytics.port.Tracker

interface ReaderContract {

    fun addAnalyticTracker(tracker: Tracker)

    fun setThankYouCallbackAction(callback: (CalnovoProPreferences.IssueViewIdentifier) -> Unit)

    fun initializeReader()

}
