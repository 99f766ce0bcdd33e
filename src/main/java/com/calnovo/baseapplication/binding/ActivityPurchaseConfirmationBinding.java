/*
 * Holds typed references to the views of the activity_purchase_confirmation layout: the root, the
 * app bar, two optional cards and two nested summary bindings. inflate creates the layout
 * detached, adds it to the parent only when asked, and passes the root to bind. bind checks the
 * required children in order (app bar, cart summary, payment summary) and stops at the first
 * missing one, throwing with its resource name. The two cards are fetched without any check and
 * stored as they come, possibly null. The root is stored twice, as rootView and as
 * activityPaymentSummaryRoot, both referring to the same CoordinatorLayout.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import app.ui.binding.AppBarBinding;

public final class ActivityPurchaseConfirmationBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout activityPaymentSummaryRoot;

    @NonNull
    public final AppBarBinding appBar;

    /**
     * May be null, because bind stores whatever the lookup returns for details_card_view; callers
     * must check it before use.
     */
    @Nullable
    public final CardView detailsCardView;

    /**
     * Like detailsCardView, this is null when the inflated layout has no ll_confirm_footer view.
     */
    @Nullable
    public final CardView llConfirmFooter;

    @NonNull
    public final PurchaseCartSummaryViewBinding purchaseCartSummaryViewId;

    @NonNull
    public final PurchasePaymentSummaryBinding purchasePaymentSummaryViewId;

    private ActivityPurchaseConfirmationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout activityPaymentSummaryRoot,
            @NonNull AppBarBinding appBar, @Nullable CardView detailsCardView,
            @Nullable CardView llConfirmFooter,
            @NonNull PurchaseCartSummaryViewBinding purchaseCartSummaryViewId,
            @NonNull PurchasePaymentSummaryBinding purchasePaymentSummaryViewId) {
        this.rootView = rootView;
        this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
        this.appBar = appBar;
        this.detailsCardView = detailsCardView;
        this.llConfirmFooter = llConfirmFooter;
        this.purchaseCartSummaryViewId = purchaseCartSummaryViewId;
        this.purchasePaymentSummaryViewId = purchasePaymentSummaryViewId;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as the layout root, so bind's casts to
        // CoordinatorLayout apply to it and not to the parent.
        View root = inflater.inflate(R.layout.activity_purchase_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchaseConfirmationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself serves as activityPaymentSummaryRoot, so no lookup or null check is
            // needed; the cast fails with ClassCastException if the root is not a
            // CoordinatorLayout.
            CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;

            id = R.id.app_bar;
            View appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            // Wrapping the app bar hands the checks of its children to AppBarBinding.bind, which
            // runs before either summary view is looked up.
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

            // Both cards are optional in this layout
            CardView detailsCardView = rootView.findViewById(R.id.details_card_view);

            // No id assignment comes before the two card lookups, so a failure message can never
            // name a card; id keeps the app bar ID until the next required lookup sets it.
            CardView llConfirmFooter = rootView.findViewById(R.id.ll_confirm_footer);

            id = R.id.purchase_cart_summary_view_id;
            View purchaseCartSummaryViewId = rootView.findViewById(id);
            if (purchaseCartSummaryViewId == null) {
                break missingId;
            }
            // Nested binding for the cart summary view; a failure inside it comes out of this bind
            // call, before the payment summary is checked.
            PurchaseCartSummaryViewBinding binding_purchaseCartSummaryViewId = PurchaseCartSummaryViewBinding.bind(purchaseCartSummaryViewId);

            id = R.id.purchase_payment_summary_view_id;
            View purchasePaymentSummaryViewId = rootView.findViewById(id);
            if (purchasePaymentSummaryViewId == null) {
                break missingId;
            }
            // The payment summary is bound last, so it is checked only after the app bar and the
            // cart summary have both succeeded.
            PurchasePaymentSummaryBinding binding_purchasePaymentSummaryViewId = PurchasePaymentSummaryBinding.bind(purchasePaymentSummaryViewId);

            return new ActivityPurchaseConfirmationBinding((CoordinatorLayout) rootView,
                    activityPaymentSummaryRoot, binding_appBar, detailsCardView, llConfirmFooter,
                    binding_purchaseCartSummaryViewId, binding_purchasePaymentSummaryViewId);
        }
        // id holds the last required ID assigned before the break. For example, it is
        // purchase_payment_summary_view_id when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
