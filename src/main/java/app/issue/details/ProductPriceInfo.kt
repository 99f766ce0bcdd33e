/*
 * Holds initial price, tax, total price and optional tax rate as strings.
 */
package app.issue.details

data class ProductPriceInfo(
        val initialPrice: String,
        val tax: String,
        val totalPrice: String,
        val taxRate: String?
)
