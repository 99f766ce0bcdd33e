/*
 * Drives the free-trial flow for a bundle product: it checks the user's bundle statuses, fetches
 * the price that applies after the trial, and then opens either the purchase summary or sign-in.
 * validateFreeTrialAction is the entry point. For a logged user it goes through
 * checkUserSubscriptionsForTrialAction, which stops with an alert when any status is ACTIVE and
 * otherwise fetches the price. The fetched PriceView is kept in priceView and later read by
 * performFreeTrialAction, so a price fetch must succeed before that action. Every async call shows
 * loading first and hides it on both success and error.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import app.coroutine.CoroutineDispatchers
import com.calnovo.core.data.model.BundleBuilder
import com.calnovo.baseapplication.issue.model.PriceView
import com.calnovo.baseapplication.pricing.TrialPriceGateway
import com.calnovo.baseapplication.magazine.contract.FreeTrialInfoView
import com.calnovo.baseapplication.magazine.contract.FreeTrialPresenter as FreeTrialPresenterContract
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractor
import com.calnovo.services.model.response.BundleStatus
import f.k.d.c.tasks.TaskManager

class FreeTrialPresenter(private val view: FreeTrialInfoView,
                         private val freeTrialInteractor: TrialPriceGateway,
                         private val productPurchaseViewMapper: PurchaseInfoMapper,
                         private val navigator: AppNavigator,
                         private val validationInteractor: SubscriptionValidationInteractor,
                         private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(), FreeTrialPresenterContract {

    /**
     * Holds the last successfully fetched price, with isFree copied from the caller's flag; it
     * stays null until a fetch succeeds.
     */
    private var priceView: PriceView? = null

    override fun checkUserSubscriptionsForTrialAction(productId: Long) {
        view.showLoading()
        runTask({
            validationInteractor.getBundleStatuses()
        }, onSuccess = { statuses ->
            if (statuses?.any { status -> status == BundleStatus.ACTIVE } == true) {
                view.hideLoading()
                view.showSubscriptionAlert()
            } else {
                getPriceAfterTrialInformation(productId, statuses?.isEmpty() ?: false)
            }
        }, onError = {
            view.hideLoading()
        }, dispatchers = coroutineDispatchers
        )
    }

    override fun getPriceAfterTrialInformation(productId: Long, isFreeTrial: Boolean) {
        view.showLoading()
        // On success the price is stored and flagged before the alert is shown; a null
        // currencyCode is shown as an empty string.
        runTask(
            { freeTrialInteractor.getFreeTrialProductPrice(productId) },
            onSuccess = {
                priceView = it
                priceView?.isFree = isFreeTrial
                view.hideLoading()
                view.showFreeTrialInformationAlert(it.taxInclusiveDisplayPrice, it.currencyCode ?: "")
            },
            onError = {
                view.hideLoading()
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun navigateToShop() {
        navigator.navigateToHomeAndSelectShopTab(1010)
    }

    override fun performFreeTrialAction() {
        // A logged user gets the mapped purchase info passed to the purchase summary under
        // EXTRA_PRODUCT_PURCHASE; anyone else is sent to sign-in for a result, using the view's
        // title and source screen.
        if (freeTrialInteractor.isUserLogged()) {
            val productPurchase = productPurchaseViewMapper.mapFromBundlePurchaseInfo(priceView!!, priceView?.isFree ?: false)
            if (priceView != null) {
                navigator.navigateToAycrPurchaseSummary(BundleBuilder("EXTRA_PRODUCT_PURCHASE" to productPurchase))
            }
        } else {
            navigator.navigateToSignInForResult(view.signInTitle, view.sourceScreen)
        }
    }

    /**
     * Logged-out users skip the subscription check and go straight to the price information,
     * called with only the product id.
     */
    override fun validateFreeTrialAction(productId: Long) {
        if (freeTrialInteractor.isUserLogged()) {
            checkUserSubscriptionsForTrialAction(productId)
        } else {
            getPriceAfterTrialInformation(productId)
        }
    }

}
