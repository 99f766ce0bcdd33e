/*
 * Provides the DeviceMetadataMapper from NavigationListModule with a null check. The static method
 * can also be called directly with any module instance, bypassing the Provider.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.settings.presentation.support.DeviceMetadataMapper;

import javax.inject.Provider;

/**
 * Supplies a DeviceMetadataMapper by delegating to NavigationListModule; each get() calls the module method
 * again, so this factory itself caches nothing.
 */
public final class MetadataMapperFactory implements Provider<DeviceMetadataMapper> {
  private final NavigationListModule module;

  public MetadataMapperFactory(NavigationListModule module) {
    this.module = module;
  }

  public static MetadataMapperFactory create(NavigationListModule module) {
    return new MetadataMapperFactory(module);
  }

  public static DeviceMetadataMapper provideMetadataMapper$app_release(NavigationListModule instance) {
    DeviceMetadataMapper p = instance.provideMetadataMapper$app_release();
    // The module method takes no arguments, so the only failure checked here is a null return,
    // which is raised as a NullPointerException.
    if (p == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return p;
  }

  @Override
  public DeviceMetadataMapper get() {
    return provideMetadataMapper$app_release(this.module);
  }
}
