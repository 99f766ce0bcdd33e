/*
 * Produces a LanguageMapper by calling NavigationListModule and rejecting a null result. The
 * static method gives the same behaviour to callers that hold the module but not this factory.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.database_app.mapper.LanguageMapper;

import javax.inject.Provider;

/**
 * Supplies a LanguageMapper from NavigationListModule. It takes no dependencies, so get() only forwards to
 * the module.
 */
public final class LanguageMapperFactory4 implements Provider<LanguageMapper> {
  private final NavigationListModule module;

  public LanguageMapperFactory4(NavigationListModule module) {
    this.module = module;
  }

  public static LanguageMapperFactory4 create(NavigationListModule module) {
    return new LanguageMapperFactory4(module);
  }

  public static LanguageMapper providesLanguageMapper(NavigationListModule module) {
    LanguageMapper mapper = module.providesLanguageMapper();
    // A null mapper from the module throws a NullPointerException carrying this message.
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }

  @Override
  public LanguageMapper get() {
    return providesLanguageMapper(this.module);
  }
}
