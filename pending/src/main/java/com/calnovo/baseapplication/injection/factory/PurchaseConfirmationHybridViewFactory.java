package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.magazine.contract.CheckoutView;

import javax.inject.Provider;

/**
 * Binds CheckoutView to the instance that PaymentModule returns from
 * providePurchaseConfirmationHybridView$app_release.
 */
public final class PurchaseConfirmationHybridViewFactory implements Provider<CheckoutView> {
	private final PaymentModule module;

	public PurchaseConfirmationHybridViewFactory(PaymentModule module) {
		this.module = module;
	}

	public static PurchaseConfirmationHybridViewFactory create(PaymentModule module) {
		return new PurchaseConfirmationHybridViewFactory(module);
	}

	public static CheckoutView providePurchaseConfirmationHybridView$app_release(PaymentModule instance) {
		CheckoutView view = instance.providePurchaseConfirmationHybridView$app_release();
		Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
		return view;
	}

	@Override
	public CheckoutView get() {
		// A fresh delegation on each get(); this class keeps no instance.
		return providePurchaseConfirmationHybridView$app_release(module);
	}
}
