/*
 * Supplies UnknownSubscriptionValidationInteractor by calling StoreModule2 through the static
 * provides method, which throws a NullPointerException with a fixed message if the module returns
 * null. get() just forwards the stored module.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies UnknownSubscriptionValidationInteractor from StoreModule2 with no inputs. Whether
 * the result is shared is decided only by the module and the component.
 */
public final class UnknownSubscriptionValidationInteractorFactory2 implements Provider<UnknownSubscriptionValidationInteractor> {
  /**
   * The module is the class's only state, and a null module makes every get() fail with a
   * NullPointerException when the provides method is invoked on it.
   */
  private final StoreModule2 module;

  public UnknownSubscriptionValidationInteractorFactory2(StoreModule2 module) {
    this.module = module;
  }

  public static UnknownSubscriptionValidationInteractorFactory2 create(StoreModule2 module) {
    return new UnknownSubscriptionValidationInteractorFactory2(module);
  }

  public static UnknownSubscriptionValidationInteractor providesUnknownSubscriptionValidationInteractor(
      StoreModule2 instance) {
    return Preconditions.checkNotNull(instance.providesUnknownSubscriptionValidationInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnknownSubscriptionValidationInteractor get() {
    return providesUnknownSubscriptionValidationInteractor(module);
  }
}
