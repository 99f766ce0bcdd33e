/*
 * Hands out the ExternalAuthMapper returned by FhLoginModule's
 * providesFhLoginConsoleResponseMapper, with no inputs and a null check on the result.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.common.mapping.ExternalAuthMapper;

import javax.inject.Provider;

public final class FhLoginConsoleResponseMapperFactory implements Provider<ExternalAuthMapper> {
  private final FhLoginModule module;

  public FhLoginConsoleResponseMapperFactory(FhLoginModule module) {
    this.module = module;
  }

  public static FhLoginConsoleResponseMapperFactory create(FhLoginModule module) {
    return new FhLoginConsoleResponseMapperFactory(module);
  }

  public static ExternalAuthMapper providesFhLoginConsoleResponseMapper(FhLoginModule instance) {
    ExternalAuthMapper mapper = instance.providesFhLoginConsoleResponseMapper();
    // Throws a NullPointerException with this message when the module returns null.
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }

  @Override
  public ExternalAuthMapper get() {
    // Only the stored module is used, so get() does no dependency resolution of its own.
    return providesFhLoginConsoleResponseMapper(module);
  }
}
