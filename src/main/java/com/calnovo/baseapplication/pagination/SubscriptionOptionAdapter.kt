/*
 * Shows subscription choices as RecyclerView rows and reports a tapped choice to a listener.
 * onCreateViewHolder builds each holder with the adapter's listener, drawables and purchase flag.
 * onBindViewHolder then hands the holder its item and the adapter-wide ValidationState. The holder
 * applies colors first, then picks a text layout by state and, for the limited state, by offer
 * type. The only shared mutable state is the isSelected flag on the items in data: a row click
 * sets it, and unselectOldOption clears it on the other items and redraws every row.
 */
package com.calnovo.baseapplication.pagination

import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sew.news.R
import com.calnovo.baseapplication.binding.SubscriptionOptionItemBinding
import com.calnovo.baseapplication.gigya.util.formatPrice
import com.calnovo.baseapplication.issue.model.SubscriptionView
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import f.k.d.c.ui.hide
import f.k.d.c.ui.show

/**
 * data and subscriptionState are fixed for the adapter's lifetime, so every row is rendered
 * against the same state.
 */
class SubscriptionOptionAdapter(
    val data: List<SubscriptionView>,
    val subscriptionState: ValidationState,
    val listener: FilterOptionSelectionListener,
    @DrawableRes private val backgroundSelected: Int,
    @DrawableRes private val backgroundUnselected: Int,
    private val isGooglePurchase: Boolean
) : RecyclerView.Adapter<SubscriptionOptionAdapter.SubscriptionOptionViewHolder>() {

    /**
     * Holds one row's binding; the drawables and purchase flag come from the adapter, so every row
     * styles itself identically.
     */
    class SubscriptionOptionViewHolder(
        val listener: FilterOptionSelectionListener,
        private val itemViewBinding: SubscriptionOptionItemBinding,
        @DrawableRes private val backgroundSelected: Int,
        @DrawableRes private val backgroundUnselected: Int,
        private val isGooglePurchase: Boolean
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {

        private fun setupViews(
            subscription: SubscriptionView,
            state: ValidationState
        ) {
            // Colors are applied on every bind, even for states whose texts stay as they were.
            setupColors(subscription)
            // Any other state leaves the texts untouched
            when (state) {
                is ValidationState.NotSubscribedState -> {
                    setupClassicBasedSubscriptionView(subscription)
                }
                is ValidationState.LimitedState -> {
                    setupTimeBaseSubscriptionView(subscription)
                }
                else -> Unit
            }
        }

        /**
         * With a null currencyCode the price text is set to null, which leaves the price view
         * empty.
         */
        private fun setupClassicBasedSubscriptionView(subscription: SubscriptionView) {
            itemViewBinding.tvSubscriptionDesc.text = subscription.product.description
            // Google purchases show the store display price; other purchases show the
            // tax-inclusive price after coupon.
            val price = if (isGooglePurchase) {
                subscription.price.displayPrice
            } else {
                subscription.price.taxInclusiveDisplayPriceAfterCoupon
            }
            itemViewBinding.tvSubscriptionPrice.text = subscription.price.currencyCode?.let { currency ->
                formatPrice(currency, price)
            }
        }

        /**
         * Offers are checked in a fixed priority, so an item with several offer kinds only shows
         * the first match: free trial, then single payment, then recurrent payment.
         */
        private fun setupTimeBaseSubscriptionView(subscription: SubscriptionView) {
            if (subscription.hasFreeTrialOffer()) {
                showFreeTrialOffer(subscription)
            } else if (subscription.hasSinglePaymentIntroductoryOffer()) {
                showSinglePaymentOffer(subscription)
            } else if (subscription.hasRecurrentPaymentIntroductoryOffer()) {
                showRecurrentPaymentOffer(subscription)
            } else {
                showSubscriptionWithoutOffer(subscription)
            }
        }

        private fun showFreeTrialOffer(subscription: SubscriptionView) {
            val currency = subscription.price.currencyCode
            val regularPrice = subscription.price.displayPrice
            val freeTrialPeriod = subscription.freeTrialPeriod

            // The trial line takes over the price, so the separate price view is hidden.
            itemViewBinding.ftPeriod.show()
            itemViewBinding.tvSubscriptionPrice.hide()

            itemViewBinding.tvSubscriptionDesc.apply {
                // The trial term is shown in bold in place of the product description.
                text = itemView.context.getString(
                    R.string.multi_subscription_term,
                    freeTrialPeriod
                )
                setTypeface(Typeface.DEFAULT_BOLD)
            }
            itemViewBinding.ftPeriod.apply {
                // The regular price and billing period go into the trial line, and the last format
                // argument is filled with an empty string.
                text = itemView.context.getString(
                    R.string.multi_subscription_free_trial_price,
                    currency?.let { formatPrice(it, regularPrice) },
                    subscription.subscriptionPeriod,
                    ""
                )
                setTypeface(Typeface.DEFAULT)
            }
        }

        private fun showSinglePaymentOffer(subscription: SubscriptionView) {
            // Without both introductory fields nothing is changed and only an error is logged, so
            // a recycled row keeps the texts and visibility left by its previous bind.
            if (subscription.introductoryPrice != null && subscription.introductoryOfferPeriod != null) {
                itemViewBinding.ftPeriod.hide()
                itemViewBinding.tvSubscriptionPrice.show()

                val currency = subscription.price.currencyCode
                val introductoryPrice = currency?.let {
                    // The check above ensures introductoryPrice is non-null here.
                    formatPrice(it, subscription.introductoryPrice!!)
                }
                val regularPrice = subscription.price.currencyCode?.let { formatPrice(
                    it,
                    subscription.price.regularPrice
                ) }
                itemViewBinding.tvSubscriptionDesc.text = itemView.context.getString(
                    R.string.multi_subscription_single_payment,
                    introductoryPrice,
                    subscription.introductoryOfferPeriod,
                    ""
                )
                // The second line shows the regular price per period that applies once the offer
                // ends.
                itemViewBinding.tvSubscriptionPrice.text = itemView.context.getString(
                    R.string.issue_profile_time_based_price_label,
                    regularPrice,
                    subscription.subscriptionPeriod,
                    ""
                )
            } else {
                Log.e(SubscriptionOptionLogTag.TAG, "Google IAP error: Some introductory price fields are missing")
            }
        }

        private fun showSubscriptionWithoutOffer(subscription: SubscriptionView) {
            itemViewBinding.ftPeriod.hide()
            // Only the price line stays visible here.
            itemViewBinding.tvSubscriptionDesc.hide()
            itemViewBinding.tvSubscriptionPrice.show()
            // Google purchases show displayPrice; others show the tax-inclusive price without the
            // coupon applied.
            val regularPrice = if (isGooglePurchase) {
                subscription.price.displayPrice
            } else {
                subscription.price.taxInclusiveDisplayPrice
            }
            itemViewBinding.tvSubscriptionPrice.text = itemView.context.getString(
                R.string.multi_subscription_price,
                subscription.price.currencyCode?.let { formatPrice(it, regularPrice) },
                subscription.subscriptionPeriod,
                ""
            )
        }

        /**
         * The description combines the introductory price, billing period and offer length, and
         * the second line shows the regular price per period.
         */
        private fun showRecurrentPaymentOffer(subscription: SubscriptionView) {
            itemViewBinding.ftPeriod.hide()
            itemViewBinding.tvSubscriptionPrice.show()

            val introductoryPrice = subscription.price.currencyCode?.let { currency ->
                formatPrice(currency, subscription.introductoryPrice!!)
            }

            val regularPrice = subscription.price.currencyCode?.let {
                formatPrice(
                    it,
                    subscription.price.regularPrice
                )
            }

            itemViewBinding.tvSubscriptionDesc.text = itemView.context.getString(
                R.string.issue_profile_time_based_recurrent_payment,
                introductoryPrice,
                subscription.subscriptionPeriod,
                subscription.introductoryOfferPeriod
            )
            itemViewBinding.tvSubscriptionPrice.text = itemView.context.getString(
                R.string.issue_profile_time_based_price_label,
                regularPrice,
                subscription.subscriptionPeriod,
                ""
            )
        }

        /**
         * Highlighting follows defaultProduct, not isSelected, so tapping a row does not change
         * which row looks selected.
         */
        private fun setupColors(subscription: SubscriptionView) {

            // The default product is highlighted with the selected background and white text
            val (backgroundId, strokeColor) = if (subscription.defaultProduct) {
                backgroundSelected to ContextCompat.getColor(itemView.context, android.R.color.white)
            } else {
                backgroundUnselected to ContextCompat.getColor(itemView.context, R.color.secondary_label)
            }
            // The same color is applied to all three text views, so they always match the
            // background choice.
            itemViewBinding.subscOptionContainer.setBackgroundResource(backgroundId)
            itemViewBinding.tvSubscriptionPrice.setTextColor(strokeColor)
            itemViewBinding.tvSubscriptionDesc.setTextColor(strokeColor)
            itemViewBinding.ftPeriod.setTextColor(strokeColor)
        }

        private fun setViewListeners(subscription: SubscriptionView) {
            // The tap only marks this item; clearing the flag on the other items is left to
            // unselectOldOption, which the listener side must call.
            itemView.setOnClickListener {
                subscription.isSelected = true
                listener.onOptionSelected(subscription)
            }
        }

        /**
         * Runs on every bind, so a recycled holder's click listener is replaced with one for its
         * current item.
         */
        fun bindData(subscription: SubscriptionView, subscriptionState: ValidationState) {
            setupViews(subscription, subscriptionState)
            setViewListeners(subscription)
        }
    }

    /**
     * Clears isSelected on every item not equal to the given one and leaves that item's own flag
     * unchanged. map is used only for its side effect, and its result is discarded. Comparison
     * uses SubscriptionView equality, so an item equal to the selected one keeps its flag. Every
     * row is then redrawn.
     */
    fun unselectOldOption(selectedOption: SubscriptionView) {
        data.filter { it != selectedOption }.map {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionOptionViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = SubscriptionOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionOptionViewHolder(
            listener,
            binding,
            backgroundSelected,
            backgroundUnselected,
            isGooglePurchase
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SubscriptionOptionViewHolder, position: Int) {
        // Each row is bound with the single adapter-wide state.
        holder.bindData(data[position], subscriptionState)
    }
}
