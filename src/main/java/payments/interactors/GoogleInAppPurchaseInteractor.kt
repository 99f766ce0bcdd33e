package payments.interactors

/**
 * Abstraction for Google billing operations.
 */
interface GoogleInAppPurchaseInteractor {
    /**
     * Resolve and return the backend device id for the given UDID.
     */
    suspend fun getDeviceId(udid: String): Long

    /**
     * Queries previously purchased Google IAP items and restores them on the backend.
     * No-op when there are no purchases to restore.
     *
     * @param userId The id sent to the backend together with the restored purchases.
     */
    suspend fun restorePurchases(userId: Long)
}
