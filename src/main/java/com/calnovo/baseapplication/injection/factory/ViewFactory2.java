/*
 * Supplies PaymentInfoView by calling PaymentModule.provideView$app_release with no further
 * dependencies. Each get() calls the module again, and a null return is rejected with a
 * NullPointerException carrying the @Provides message.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.payment.view.PaymentInfoView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the module's PaymentInfoView. The result depends only on the PaymentModule instance
 * passed in.
 */
public final class ViewFactory2 implements Provider<PaymentInfoView> {
  private final PaymentModule module;

  public ViewFactory2(PaymentModule module) {
    this.module = module;
  }

  public static ViewFactory2 create(PaymentModule module) {
    return new ViewFactory2(module);
  }

  /**
   * Static form for callers already holding the module; it applies the same null check as get().
   */
  public static PaymentInfoView provideView$app_release(PaymentModule instance) {
    return Preconditions.checkNotNull(instance.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentInfoView get() {
    return provideView$app_release(module);
  }
}
