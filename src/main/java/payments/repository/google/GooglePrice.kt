/*
 * Holds a price as display text, as a numeric amount and as a currency code.
 */
package payments.repository.google

data class GooglePrice (val priceText: String, val price: Double, val currencyCode: String)
