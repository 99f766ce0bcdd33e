/*
 * Supplies PaymentMethodDeleteView by calling CommerceModule.provideView$app_release, which takes
 * no dependencies. Every get() calls the module again. A null return is rejected with a
 * NullPointerException rather than being injected.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.payment.view.PaymentMethodDeleteView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlternateViewFactory implements Provider<PaymentMethodDeleteView> {
  private final CommerceModule module;

  public AlternateViewFactory(CommerceModule module) {
    this.module = module;
  }

  public static AlternateViewFactory create(CommerceModule module) {
    return new AlternateViewFactory(module);
  }

  public static PaymentMethodDeleteView provideView$app_release(CommerceModule instance) {
    return Preconditions.checkNotNull(instance.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentMethodDeleteView get() {
    return provideView$app_release(module);
  }
}
