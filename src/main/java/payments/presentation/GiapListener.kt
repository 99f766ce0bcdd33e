/*
 * Merges the billing library's purchase and connection listeners with an error handler and a
 * callback for each mapped purchase and its date.
 */
package payments.presentation

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import java.util.Date

interface GiapListener : PurchasesUpdatedListener, BillingClientStateListener {
    fun processBillingErrorResponse(errorResponse: Int)
    val onGooglePurchaseUpdated: (googlePurchase: com.calnovo.services.model.request.GooglePurchase, transactionDate: Date) -> Unit
}
