/*
 * Returns the CheckoutView obtained from PurchaseConfirmationModule, with no injected inputs.
 * get() forwards the stored module to the static method, which checks that the module did not
 * return null.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.magazine.contract.CheckoutView;

import javax.inject.Provider;

/**
 * Binds CheckoutView to the instance that PurchaseConfirmationModule returns from
 * providePurchaseConfirmationHybridView$app_release.
 */
public final class PurchaseConfirmationHybridViewFactory implements Provider<CheckoutView> {
	private final PurchaseConfirmationModule module;

	public PurchaseConfirmationHybridViewFactory(PurchaseConfirmationModule module) {
		this.module = module;
	}

	public static PurchaseConfirmationHybridViewFactory create(PurchaseConfirmationModule module) {
		return new PurchaseConfirmationHybridViewFactory(module);
	}

	public static CheckoutView providePurchaseConfirmationHybridView$app_release(PurchaseConfirmationModule instance) {
		CheckoutView view = instance.providePurchaseConfirmationHybridView$app_release();
		// If the module returns null, a NullPointerException with this message is thrown.
		Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
		return view;
	}

	@Override
	public CheckoutView get() {
		// The view comes solely from the module, so this class keeps no reference to it between
		// calls.
		return providePurchaseConfirmationHybridView$app_release(module);
	}
}
