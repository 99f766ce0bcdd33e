package com.calnovo.baseapplication.issue.presentation.presenter

import app.core.payment.domain.model.MakePurchaseDdo
import com.calnovo.baseapplication.domain.mapper.toCouponDdo
import com.calnovo.baseapplication.issue.model.ProductPurchaseView

/**
 * The purchase needs a selected price: a null price throws NullPointerException before any request
 * is made.
 */
class PurchaseRequestTask(
    private val productView: ProductPurchaseView,
    private val presenter: PurchaseConfirmationPresenter,
    private val purchaseNonce: String
) : suspend () -> MakePurchaseDdo {

    override suspend fun invoke(): MakePurchaseDdo {
        return presenter.purchaseInteractor.makePurchase(
            productId = productView.productId,
            productPriceId = productView.price?.id!!,
            couponDdo = presenter.getCoupon(productView)?.toCouponDdo(),
            nonce = purchaseNonce,
            deviceData = presenter.deviceData
        )
    }
}
