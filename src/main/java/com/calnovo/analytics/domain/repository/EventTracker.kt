package com.calnovo.analytics.domain.repository

import android.util.SparseArray
import app.analytics.model.PurchaseItem

/**
 * Analytics operations a tracker exposes; screen, click and action events can be sent either as
 * resource ids with SparseArray params or as plain strings with map params.
 */
interface EventTracker {

    /**
     * Stores the newsstand id to be used by subsequent tracking calls.
     */
    fun setNewsstandId(newsstandId: Int)

    /**
     * Sets custom tag.
     *
     * @param tag Custom tag.
     */
    fun setTag(tag: String)

    /**
     * Allows to set a user identifier to be used for tracking.
     *
     * @param userId User Id.
     */
    fun setUserId(userId: Long)

    /**
     * Tracks event for screen.
     *
     * @param screenNameId Id of the screen name to track.
     * @param screenClassId Id of the screen class to track.
     * @param params Optional params.
     */
    fun trackScreen(screenNameId: Int, screenClassId: Int, params: SparseArray<String>? = null)

    /**
     * Tracks event for screen.
     *
     * @param screenName Screen name to track.
     * @param screenClass Screen class to track.
     * @param params Optional params.
     */
    fun trackScreen(screenName: String, screenClass: String, params: Map<String, String> = emptyMap())

    /**
     * Tracks event for click.
     *
     * @param eventName Id of the click to track.
     * @param parameters Optional params.
     */
    fun trackClick(eventName: Int, parameters: SparseArray<String>? = null)

    /**
     * Tracks event for click.
     *
     * @param id Id of the click to track.
     * @param params Optional params.
     */
    fun trackClick(id: String, params: Map<String, String?> = emptyMap())

    /**
     * Tracks event for action.
     *
     * @param eventName Id of the action to track.
     * @param parameters Optional params.
     */
    fun trackAction(eventName: Int, parameters: SparseArray<String>? = null)

    /**
     * Tracks custom event.
     *
     * @param eventId custom id of the event to be tracked.
     * @param params Additional params.
     */
    fun trackEvent(eventId: String, params: Map<String, String>)

    /**
     * Tracks transaction.
     *
     * @param eventName Id of the transaction to track.
     * @param purchaseItem transaction data.
     */
    fun trackTransaction(eventName: Int, purchaseItem: PurchaseItem)

    /**
     * Sends any buffered events now rather than waiting for the implementation's own schedule.
     */
    fun flush()

    /**
     * Resolves a numeric event id to the event name string sent to the analytics backend.
     */
    fun getEventName(eventId: Int): String
}
