/*
 * Robolectric swaps the billing library's Kotlin suspend extensions queryPurchasesAsync and
 * querySkuDetails for these static methods, so a test's billing queries are answered from two
 * static maps. Both methods ignore the continuation and return their result at once with an OK
 * response code, which a suspend function may do when it never suspends. The maps are static and
 * shared by every test in the JVM, and nothing here clears them, so a test that fills them must
 * empty them itself.
 */
package com.calnovo.baseapplication.purchases;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResult;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Play Store's answer to the app's purchase and product queries (BillingClient.queryPurchasesAsync,
 * querySkuDetails, suspend forms): it holds only the purchases and products a test put in it.
 */
@Implements(className = "com.android.billingclient.api.BillingClientKotlinKt")
public class ShadowPlayStore {
    /**
     * Purchases keyed by the sku type string the query passes; a type with no entry yields an
     * empty list.
     */
    static final Map<String, List<Purchase>> owned = new HashMap<>();
    /** The products listed, by sku. */
    public static final Map<String, SkuDetails> listed = new HashMap<>();

    @Implementation
    protected static Object queryPurchasesAsync(BillingClient client, String skuType, Continuation<? super PurchasesResult> completion) {
        // The result gets a fresh list, so a caller changing it leaves the stored purchases as
        // they were.
        return new PurchasesResult(ok(), new ArrayList<>(owned.getOrDefault(skuType, List.of())));
    }

    @Implementation
    protected static Object querySkuDetails(BillingClient client, SkuDetailsParams params, Continuation<? super SkuDetailsResult> completion) {
        // Requested skus missing from listed are dropped, so the result keeps request order and
        // may be shorter: asking for a and b with only b listed gives just b's details.
        return new SkuDetailsResult(ok(), params.getSkusList().stream().filter(listed::containsKey).map(listed::get).toList());
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }
}
