/*
 * Builds a TimeRepository from Android Resources. get() takes Resources from its provider and
 * passes them to RepositoryModule.providesTimesRepository$app_release through a static helper that
 * rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.res.Resources;
import com.calnovo.baseapplication.domain2.TimeRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimesRepositoryFactory implements Provider<TimeRepository> {
  private final RepositoryModule module;

  /**
   * Source of the Resources object, consulted once per get().
   */
  private final Provider<Resources> resourcesProvider;

  public TimesRepositoryFactory(RepositoryModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  public static TimesRepositoryFactory create(RepositoryModule module,
      Provider<Resources> resourcesProvider) {
    return new TimesRepositoryFactory(module, resourcesProvider);
  }

  public static TimeRepository providesTimesRepository$app_release(RepositoryModule module,
      Resources resources) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.providesTimesRepository$app_release(resources), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TimeRepository get() {
    return providesTimesRepository$app_release(module, resourcesProvider.get());
  }
}
