/*
 * Contract for a Destroyable purchase view that can navigate home and track a bundle purchase
 * result with an optional promotion type.
 */
package com.calnovo.baseapplication.magazine.contract

import com.calnovo.baseapplication.issue.model.BundleOrderResultView
import com.calnovo.services.model.PromotionType
import f.k.d.c.tasks.Destroyable

interface PurchaseView : Destroyable {

    fun goToHome()

    fun trackBundlePurchase(bundleOrderResult: BundleOrderResultView, promotionType: PromotionType?)
}
