/*
 * Lets the graph create PurchaseInfoMapper lazily: create wraps the ResourceProvider provider, and
 * get() resolves it and calls the mapper's constructor.
 */
package com.calnovo.baseapplication.issues.presentation.model.purchase;

import app.paywall.config.resources.ResourceProvider;
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper;

import javax.inject.Provider;

/**
 * Builds PurchaseInfoMapper through its injected constructor; a new mapper on every get().
 */
public final class PurchaseInfoMapperFactory implements Provider<PurchaseInfoMapper> {
  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  public PurchaseInfoMapperFactory(Provider<ResourceProvider> resourcesRepositoryProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  public static PurchaseInfoMapperFactory create(Provider<ResourceProvider> resourcesRepositoryProvider) {
    return new PurchaseInfoMapperFactory(resourcesRepositoryProvider);
  }

  @Override
  public PurchaseInfoMapper get() {
    // The ResourceProvider is resolved again on each call, so whether mappers share one depends on
    // how that provider is scoped.
    return new PurchaseInfoMapper(resourcesRepositoryProvider.get());
  }
}
