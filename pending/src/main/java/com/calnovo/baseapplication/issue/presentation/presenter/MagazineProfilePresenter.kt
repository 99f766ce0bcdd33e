package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.Log
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.followitem.FollowItemInteractor
import com.calnovo.baseapplication.core.domain.magazine.MagazineProfileInteractor
import com.calnovo.baseapplication.issue.domain.model.FollowItem
import com.calnovo.baseapplication.model.ResourceType
import com.calnovo.baseapplication.issue.validation.access.IssueState
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.OrderResultView
import com.calnovo.baseapplication.issue.presentation.view.custom.DialogState
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueViewState
import com.calnovo.core.data.model.BundleBuilder
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import java.util.Date
import javax.inject.Inject

private class MagazineProfilePresenter @Inject constructor(
    private val magazineProfileInteractor: MagazineProfileInteractor,
    private val followItemInteractor: FollowItemInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val userManagerRepository: UserManagerRepository
) {
    fun getTocList(issueId: Int?, publicationId: Int) {
        // With no issue id the table of contents is not requested at all; publicationId is not
        // used here.
        issueId?.let {
            runTask({ magazineProfileInteractor.getIssueTocInformationList(issueId) },
                dispatchers = coroutineDispatchers)
        }
    }

    inner class GooglePurchaseUpdatedHandler : (GooglePurchase, Date) -> Unit {
        override fun invoke(googlePurchase: GooglePurchase, transactedDate: Date) {
            // Loading(false) is shown while the order is sent to the backend; the success or error
            // handler replaces it.
            view.render(IssueViewState.Loading(false))
            runTask({ sendZenithOrder(transactedDate, googlePurchase) },
                onSuccess = VerifyOrderSuccessHandler(googlePurchase),
                onError = PurchaseErrorHandler(),
                dispatchers = coroutineDispatchers)
        }

        inner class VerifyOrderSuccessHandler(private val googlePurchase: GooglePurchase) : (OrderResultView) -> Unit {
            override fun invoke(orderResultView: OrderResultView) {
                val promotionType = when (purchaseMode) {
                    // the purchased subscription is the one whose SKU matches the Play product
                    PurchaseMode.SUBSCRIPTION -> issueDetailView.subscriptionViews.first {
                        it.price.sku == googlePurchase.productId
                        }.promotionType()
                    else -> null
                }
                verifyOrderResponse(orderResultView, promotionType)
            }
        }

        inner class PurchaseErrorHandler : (Throwable) -> Unit {
            override fun invoke(it: Throwable) {
                Log.e(TAG, "Unexpected error in POST order [Google Play flow]", it)
                view.render(IssueViewState.Idle)
                // Network failures get a retry dialog; every other failure gets the empty dialog.
                // Idle is rendered first in both cases so the loading state never outlives the
                // error.
                if (isNetworkError(it)) {
                    view.render(IssueViewState.Error(DialogState.Retrying))
                } else {
                    view.render(IssueViewState.Error(DialogState.Empty))
                }
            }
        }
    }

    inner class OpenReaderHandler : (Boolean) -> Unit {
        override fun invoke(isCheckout: Boolean) {
            // The loading state stays until OpenReaderSuccessHandler renders Idle or the error
            // goes through handleError.
            view.render(IssueViewState.Loading())
            runTask({
                magazineProfileInteractor.openReader(
                    issueDetailView.issueId,
                    issueDetailView.publicationId,
                    isCheckout)
            },
                onSuccess = OpenReaderSuccessHandler(),
                onError = OpenReaderErrorHandler(),
                dispatchers = coroutineDispatchers)
        }

        inner class OpenReaderSuccessHandler : (Unit) -> Unit {
            override fun invoke(it: Unit) {
                view.render(IssueViewState.Idle)
            }
        }

        inner class OpenReaderErrorHandler : (Throwable) -> Unit {
            override fun invoke(it: Throwable) {
                handleError(it, issueDetailView.publicationId, issueDetailView.issueId)
            }
        }
    }

    inner class CheckoutStatusHandler(private val issueDetailView: IssueDetailView,
                                      private val shouldOpenReader: Boolean) : (Boolean) -> Unit {
        override fun invoke(isHandler: Boolean) {
            // The checkout is confirmed to the view before the issue status is refreshed, so the
            // confirmation appears even if the refresh fails.
            view.confirmMagazineCheckout()
            getSingleIssueStatus(issueDetailView = issueDetailView,
                onSuccess = CheckoutStatusSuccessHandler(),
                onFailure = CheckoutStatusFailureHandler())
        }

        inner class CheckoutStatusSuccessHandler : (IssueState) -> Unit {
            override fun invoke(it: IssueState) {
                view.render(IssueViewState.Idle)
                // The reader opens in checkout mode only when the caller asked for it; otherwise
                // the status refresh just returns the view to Idle.
                if(shouldOpenReader){
                    openReader.invoke(true)
                }
            }
        }

        inner class CheckoutStatusFailureHandler : () -> Unit {
            override fun invoke() {
                view.render(IssueViewState.Idle)
            }
        }
    }

    inner class SubscriptionClickHandler : (String) -> Unit {
        override fun invoke(source: String) {
            // The mode is set before any branch so that a later Play purchase callback can tell a
            // subscription from a single-issue buy.
            purchaseMode = PurchaseMode.SUBSCRIPTION
            trackClickSubscriptionPurchase(issueDetailView, source)
            if (userManagerRepository.isUserLogged()) {
                // Logged-in users who already subscribe are offered the latest issue instead of a
                // new purchase.
                if (subscriptionState is ValidationState.SubscribedState) {
                    view.openReadLatestIssueDialog(issueDetailView)
                } else {
                    selectSubscriptionState(subscriptionState, source)
                }
            } else {
                // Anonymous users with access state must sign in first. Multi-subscription titles
                // go to plan selection without signing in, and single-plan titles may show a
                // latest-issue warning before the sign-in request.
                if (subscriptionState is ValidationState.AccessState) {
                    requestAuthorization.invoke()
                } else if (issueDetailView.isMultiSubscription()) {
                    selectSubscriptionState(subscriptionState, source)
                } else {
                    shouldShowLatestIssueWarning(issueDetailView, RequestAuthorizationAction())
                }
            }
        }

        inner class RequestAuthorizationAction : () -> Unit {
            override fun invoke() {
                requestAuthorization.invoke()
            }
        }
    }

    inner class OrderVerifiedHandler(private val orderResultView: OrderResultView?,
                                     private val promotionType: PromotionType?) : (Boolean) -> Unit {
        override fun invoke(isVerified: Boolean) {
            // refresh both statuses before leaving for the thank-you page
            runTask({
                // These two calls run one after the other inside the same task, so the thank-you
                // page opens only after both statuses return. If either throws, no onError is
                // given here, so navigation is skipped.
                getSingleIssueStatus(issueDetailView)
                getSubscriptionStatus(issueDetailView)
            },
                onSuccess = NavigateToThankYouAction(),
                dispatchers = coroutineDispatchers)
        }

        inner class NavigateToThankYouAction : (Unit) -> Unit {
            override fun invoke(it: Unit) {
                view.render(IssueViewState.Idle)
                navigator.navigateToThankYouPage(
                    BundleBuilder("EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                        "EXTRA_ORDER_PROMO_TYPE" to promotionType))
            }
        }
    }

    inner class DeleteFollowItemTask(private val followItem: FollowItem) {
        suspend operator fun invoke() = followItemInteractor.deleteFollowItem(listOf(followItem.id),
            ResourceType.PublicationResource(issueDetailView.publicationName,
                issueDetailView.categories.first().id,
                view.sourceScreen),
            listOf(issueDetailView.publicationId))
    }


}
