/*
 * Supplies PurchaseInfoMapper instances through the javax.inject Provider interface. get() pulls a
 * ResourceProvider from the wrapped provider and passes it to newInstance, which builds a new
 * mapper on every call.
 */
package com.calnovo.baseapplication.issue.presentation.model.mapper;

import app.paywall.config.resources.ResourceProvider;

import javax.inject.Provider;

public final class ResourcesFactory implements Provider<PurchaseInfoMapper> {
  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  public ResourcesFactory(Provider<ResourceProvider> resourcesRepositoryProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  public static ResourcesFactory create(
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    return new ResourcesFactory(resourcesRepositoryProvider);
  }

  public static PurchaseInfoMapper newInstance(
      ResourceProvider resourcesRepository) {
    return new PurchaseInfoMapper(resourcesRepository);
  }

  @Override
  public PurchaseInfoMapper get() {
    // The resource provider is fetched on every call, not at construction, so the wrapped
    // provider's scoping decides whether mappers share one ResourceProvider.
    return newInstance(resourcesRepositoryProvider.get());
  }
}
