/*
 * Supplies a LanguageMapper from PaymentModule through its no-argument provide method; the factory
 * keeps only the module and calls it again on every get().
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.database_app.mapper.LanguageMapper;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageMapperFactory2 implements Provider<LanguageMapper> {
  private final PaymentModule module;

  public LanguageMapperFactory2(PaymentModule module) {
    this.module = module;
  }

  @Override
  public LanguageMapper get() {
    return provideLanguageMapper$app_release(module);
  }

  public static LanguageMapperFactory2 create(PaymentModule module) {
    return new LanguageMapperFactory2(module);
  }

  public static LanguageMapper provideLanguageMapper$app_release(PaymentModule instance) {
    // A null mapper from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideLanguageMapper$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
