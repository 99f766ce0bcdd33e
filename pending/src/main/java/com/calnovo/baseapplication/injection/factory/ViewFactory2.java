package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.payment.view.PaymentInfoView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the module's PaymentInfoView. The result depends only on the CountriesModule instance
 * passed in.
 */
public final class ViewFactory2 implements Provider<PaymentInfoView> {
  private final CountriesModule module;

  public ViewFactory2(CountriesModule module) {
    this.module = module;
  }

  public static ViewFactory2 create(CountriesModule module) {
    return new ViewFactory2(module);
  }

  /**
   * Rejects a null view from the module with a NullPointerException.
   */
  public static PaymentInfoView provideView$app_release(CountriesModule instance) {
    return Preconditions.checkNotNull(instance.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentInfoView get() {
    return provideView$app_release(module);
  }
}
