package app.sharing.origin

import app.sharing.model.ShareOrigin

/**
 * Holds the single screen that sharing was last started from.
 */
interface OriginRepository {

    /**
     * Get the current sharing origin.
     */
    fun getOrigin(): ShareOrigin

    /**
     * Set the new sharing origin.
     *
     * @param origin The new sharing origin.
     */
    fun setOrigin(origin: ShareOrigin)

}
