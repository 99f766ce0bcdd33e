/*
 * Holds one purchased item's name, ID, price, currency, type and quantity.
 */
package app.analytics.model

data class PurchaseItem(
    val itemName: String,
    val itemId: String,
    val itemPrice: Double,
    val currency: String,
    val itemType: String,
    val quantity: Long
)
