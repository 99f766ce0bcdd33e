/*
 * Suspendable task that places an order through the presenter's purchase interactor for one
 * product, with an optional coupon, a nonce and the presenter's device data.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.baseapplication.domain.mapper.toCouponDdo
import com.calnovo.baseapplication.issue.model.ProductPurchaseView
import com.calnovo.services.model.response.OrderResponseDto

class PurchaseRequestTask(
    private val productView: ProductPurchaseView,
    private val presenter: PurchaseConfirmationPresenter,
    private val purchaseNonce: String?
) : suspend () -> OrderResponseDto {

    override suspend fun invoke(): OrderResponseDto {
        // The product must carry a price, or !! throws. The coupon and device data are read from
        // the presenter when the task runs.
        return presenter.purchaseInteractor.makePurchase(
            productId = productView.productId,
            productPriceId = productView.price?.id!!,
            couponDdo = presenter.getCoupon(productView)?.toCouponDdo(),
            nonce = purchaseNonce,
            deviceData = presenter.deviceData
        )
    }
}
