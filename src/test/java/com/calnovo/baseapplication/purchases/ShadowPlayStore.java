package com.calnovo.baseapplication.purchases;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResult;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Play Store's answer to the app's purchase query (BillingClient.queryPurchasesAsync, suspend
 * form): it holds only the purchases a test put in it, for the product type it asks.
 */
@Implements(className = "com.android.billingclient.api.BillingClientKotlinKt")
public class ShadowPlayStore {
    static final Map<String, List<Purchase>> owned = new HashMap<>();

    @Implementation
    protected static Object queryPurchasesAsync(BillingClient client, String skuType, Continuation<? super PurchasesResult> completion) {
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        return new PurchasesResult(ok, new ArrayList<>(owned.getOrDefault(skuType, List.of())));
    }
}
