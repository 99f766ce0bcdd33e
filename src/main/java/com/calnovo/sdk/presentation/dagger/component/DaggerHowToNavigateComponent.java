/*
 * Builds the object graph for the how-to-navigate screen and injects its presenter into a
 * HowToNavigateActivity. The builder needs a HowToNavigateModule and an ApplicationComponent.
 * Construction then wires the user and configuration repository lookups into a cached interactor
 * provider, and that provider into a cached presenter provider. Every inject call on one component
 * instance hands out the same presenter, so each new component starts with a fresh presenter and
 * interactor. The repository lookups are not cached here. Each of their get calls asks the
 * application component again.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.dagger.module.HowToNavigateModule;
import com.calnovo.sdk.presentation.dagger.module.HowToNavigateModule_ProvideHowToNavigatePresenterFactory;
import com.calnovo.sdk.presentation.dagger.module.HowToNavigateModule_ProvidesReaderCustomizationInteractorFactory;
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract;
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerHowToNavigateComponent implements HowToNavigateComponent {
  /**
   * The four providers are set once in initialize and only read afterwards; the two repository
   * providers are plain adapters, while the interactor and presenter providers cache their first
   * result.
   */
  private Provider<ReaderConfigurationRepository> configurationRepositoryProvider;

  private Provider<HowToNavigateContract.ViewActions> provideHowToNavigatePresenterProvider;

  private Provider<ReaderCustomizationInteractor> providesReaderCustomizationInteractorProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private DaggerHowToNavigateComponent(
      HowToNavigateModule howToNavigateModule, ApplicationComponent applicationComponent) {
    initialize(howToNavigateModule, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final HowToNavigateModule howToNavigateModule,
      final ApplicationComponent applicationComponent) {
    // The repository providers must be assigned before the factory create call below, because
    // create receives these field values; reordering would pass null providers into the interactor
    // factory.
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponent);
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(applicationComponent);
    // DoubleCheck.provider keeps the first interactor it builds, so the presenter and any later
    // lookup share one interactor per component.
    this.providesReaderCustomizationInteractorProvider =
        DoubleCheck.provider(
            HowToNavigateModule_ProvidesReaderCustomizationInteractorFactory.create(
                howToNavigateModule,
                userRepositoryProvider,
                configurationRepositoryProvider));
    // This goes last because it takes the already-cached interactor provider; the presenter it
    // builds is also kept, so repeated injections reuse it.
    this.provideHowToNavigatePresenterProvider =
        DoubleCheck.provider(
            HowToNavigateModule_ProvideHowToNavigatePresenterFactory.create(
                howToNavigateModule, providesReaderCustomizationInteractorProvider));
  }

  @Override
  public void inject(HowToNavigateActivity howToNavigateActivity) {
    injectHowToNavigateActivity(howToNavigateActivity);
  }

  private HowToNavigateActivity injectHowToNavigateActivity(
      HowToNavigateActivity howToNavigateActivity) {
    // On the first injection this get builds the presenter, and through it the interactor, if
    // neither exists yet; later injections receive the same presenter object.
    HowToNavigateActivity_MembersInjector.injectPresenter(
        howToNavigateActivity, provideHowToNavigatePresenterProvider.get());
    return howToNavigateActivity;
  }

  public static final class Builder {
    private HowToNavigateModule howToNavigateModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public HowToNavigateComponent build() {
      // Each required setter must have been called: checkBuilderRequirement throws
      // IllegalStateException naming the missing class, so build fails before any provider is
      // wired.
      dagger.internal.Preconditions.checkBuilderRequirement(howToNavigateModule, HowToNavigateModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHowToNavigateComponent(howToNavigateModule, applicationComponent);
    }

    /**
     * The argument is passed to checkNotNull but never stored, and build does not use it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument fails here with NullPointerException, at the setter call rather than later
      // in build.
      this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder howToNavigateModule(HowToNavigateModule howToNavigateModule) {
      this.howToNavigateModule = dagger.internal.Preconditions.checkNotNull(howToNavigateModule);
      return this;
    }
  }

  /**
   * Adapts applicationComponent.configurationRepository() to a Provider; get calls it anew each
   * time and throws NullPointerException with the message below if it returns null.
   */
  private static class ConfigurationRepositoryProvider
      implements Provider<ReaderConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderConfigurationRepository get() {
      return dagger.internal.Preconditions.checkNotNull(
          applicationComponent.configurationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for applicationComponent.userRepository(), with the same null rejection
   * on every get.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return dagger.internal.Preconditions.checkNotNull(
          applicationComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
