/*
 * Stand-in for Play Billing's Kotlin extensions (billing-ktx, not served here): the suspend forms
 * of the real BillingClient calls that the app makes, and their result holders. Each one hands
 * the call to the real billing library (com.android.billingclient:billing) and resumes with its
 * answer.
 */
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

/**
 * Unlike billing-ktx, whose await a cancelled caller can leave, suspendCoroutine here cannot be
 * cancelled: the caller stays suspended until the billing library answers.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = suspendCoroutine { continuation ->
    querySkuDetailsAsync(params) { result, details -> continuation.resume(SkuDetailsResult(result, details)) }
}

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult = suspendCoroutine { continuation ->
    queryPurchasesAsync(skuType) { result, purchases -> continuation.resume(PurchasesResult(result, purchases)) }
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = suspendCoroutine { continuation ->
    acknowledgePurchase(params) { result -> continuation.resume(result) }
}

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult = suspendCoroutine { continuation ->
    consumeAsync(params) { result, token -> continuation.resume(ConsumeResult(result, token)) }
}
