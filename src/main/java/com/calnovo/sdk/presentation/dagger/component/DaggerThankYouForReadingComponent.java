/*
 * Builds the objects for the thank-you-for-reading fragment: a
 * ThankYouForReadingContract.ViewActions presenter made from a ThankYouForReadingModule's view and
 * interactor, plus preferences and coroutine dispatchers from a parent ApplicationComponent.
 * Builder needs both the module and the application component before build, and construction only
 * wires providers. The view, interactor and presenter are each cached once per component through
 * DoubleCheck. The first inject or presenter call creates them, and the three parent-backed
 * providers call the parent on each get and reject null.
 */
package com.calnovo.sdk.presentation.dagger.component;

import app.coroutine.CoroutineDispatchers;

import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.presentation.dagger.module.FragmentModule;
import com.calnovo.sdk.presentation.dagger.module.ThankYouForReadingModule;
import com.calnovo.sdk.presentation.dagger.module.ThankYouForReadingModule_ProvideThankYouForReadingInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ThankYouForReadingModule_ProvideThankYouForReadingPresenterFactory;
import com.calnovo.sdk.presentation.dagger.module.ThankYouForReadingModule_ProvideThankYouForReadingViewFactory;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerThankYouForReadingComponent implements ThankYouForReadingComponent {
  /**
   * Cached view from the module. It is assigned first because the presenter factory receives it.
   */
  private Provider<ThankYouForReadingContract.View> provideThankYouForReadingViewProvider;

  private Provider<DatabaseRepository> engineDatabaseRepositoryProvider;

  /**
   * Cached interactor built from the module and the database repository provider. Only the
   * presenter consumes it.
   */
  private Provider<ThankYouForReadingInteractor> provideThankYouForReadingInteractorProvider;

  private Provider<CalnovoProPreferences> calnovoPreferencesProvider;

  private Provider<CoroutineDispatchers> readerCoroutinesDispatchersProvider;

  /**
   * Cached presenter. inject and presenter() both return this one instance.
   */
  private Provider<ThankYouForReadingContract.ViewActions> provideThankYouForReadingPresenterProvider;

  /**
   * Private, so instances come only from Builder.build after both inputs were checked.
   */
  private DaggerThankYouForReadingComponent(ThankYouForReadingModule thankYouForReadingModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(thankYouForReadingModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies: the database provider is assigned before the interactor, and all
   * four inputs before the presenter. Each create call captures the fields as they are at that
   * moment, so reordering would pass null providers.
   */
  private void initialize(final ThankYouForReadingModule thankYouForReadingModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.provideThankYouForReadingViewProvider =
        DoubleCheck.provider(ThankYouForReadingModule_ProvideThankYouForReadingViewFactory.create(thankYouForReadingModuleParam));
    this.engineDatabaseRepositoryProvider =
        new com_calnovo_sdk_presentation_dagger_component_DaggerThankYouForReadingComponent_ApplicationComponent_engineDatabaseRepository(
            applicationComponentParam);
    // The interactor gets only the database provider, so building it never reads preferences or
    // dispatchers.
    this.provideThankYouForReadingInteractorProvider =
        DoubleCheck.provider(
            ThankYouForReadingModule_ProvideThankYouForReadingInteractorFactory.create(thankYouForReadingModuleParam, this.engineDatabaseRepositoryProvider));
    this.calnovoPreferencesProvider =
        new com_calnovo_sdk_presentation_dagger_component_DaggerThankYouForReadingComponent_ApplicationComponent_calnovoPreferences(
            applicationComponentParam);
    this.readerCoroutinesDispatchersProvider =
        new com_calnovo_sdk_presentation_dagger_component_DaggerThankYouForReadingComponent_ApplicationComponent_readerCoroutinesDispatchers(
            applicationComponentParam);
    // Takes the view, interactor, preferences and dispatchers in this order. The first get builds
    // the view and interactor too, if they are not yet cached.
    this.provideThankYouForReadingPresenterProvider =
        DoubleCheck.provider(
            ThankYouForReadingModule_ProvideThankYouForReadingPresenterFactory.create(thankYouForReadingModuleParam, this.provideThankYouForReadingViewProvider, this.provideThankYouForReadingInteractorProvider, this.calnovoPreferencesProvider, this.readerCoroutinesDispatchersProvider));
  }

  @Override
  public void inject(ThankYouForReadingFragment thankYouForReadingFragment) {
    injectThankYouForReadingFragment(thankYouForReadingFragment);
  }

  private ThankYouForReadingFragment injectThankYouForReadingFragment(
      ThankYouForReadingFragment instance) {
    // The first call resolves the whole chain, so a null returned by the parent for the database,
    // preferences or dispatchers throws NullPointerException here rather than at build.
    ThankYouForReadingFragment_MembersInjector.injectPresenter(instance, provideThankYouForReadingPresenterProvider.get());
    return instance;
  }

  @Override
  public ThankYouForReadingContract.ViewActions presenter() {
    // Returns the same cached instance that inject sets on the fragment. For example, two injected
    // fragments and one call here all share one presenter.
    return provideThankYouForReadingPresenterProvider.get();
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once and keeps the last value
   * given.
   */
  public static final class Builder {
    private ThankYouForReadingModule thankYouForReadingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing class if either required setter was not
     * called.
     */
    public ThankYouForReadingComponent build() {
      Preconditions.checkBuilderRequirement(thankYouForReadingModule, ThankYouForReadingModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerThankYouForReadingComponent(thankYouForReadingModule, applicationComponent);
    }

    /**
     * Checks the FragmentModule for null only. It is not stored and has no effect on the built
     * component.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder thankYouForReadingModule(ThankYouForReadingModule thankYouForReadingModule) {
      Preconditions.checkNotNull(thankYouForReadingModule);
      this.thankYouForReadingModule = thankYouForReadingModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }

  /**
   * Adapts the parent's engineDatabaseRepository() with no cache, so each get calls the parent
   * again. Only the interactor factory consumes it.
   */
  private static class com_calnovo_sdk_presentation_dagger_component_DaggerThankYouForReadingComponent_ApplicationComponent_engineDatabaseRepository implements Provider<DatabaseRepository> {
    private final ApplicationComponent applicationComponent;

    com_calnovo_sdk_presentation_dagger_component_DaggerThankYouForReadingComponent_ApplicationComponent_engineDatabaseRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DatabaseRepository get() {
      DatabaseRepository repository = applicationComponent.engineDatabaseRepository();
      // A null from the parent is turned into a NullPointerException with this message when the
      // interactor is first built.
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Adapts ApplicationComponent.calnovoPreferences(). Only the presenter uses it.
   */
  private static class com_calnovo_sdk_presentation_dagger_component_DaggerThankYouForReadingComponent_ApplicationComponent_calnovoPreferences implements Provider<CalnovoProPreferences> {
    private final ApplicationComponent applicationComponent;

    com_calnovo_sdk_presentation_dagger_component_DaggerThankYouForReadingComponent_ApplicationComponent_calnovoPreferences(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CalnovoProPreferences get() {
      CalnovoProPreferences preferences = applicationComponent.calnovoPreferences();
      // A null preferences object fails here, during the first presenter build.
      Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
      return preferences;
    }
  }

  /**
   * Adapts the parent's coroutine dispatchers, calling the parent on every get. Only the presenter
   * factory consumes it.
   */
  private static class com_calnovo_sdk_presentation_dagger_component_DaggerThankYouForReadingComponent_ApplicationComponent_readerCoroutinesDispatchers implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    com_calnovo_sdk_presentation_dagger_component_DaggerThankYouForReadingComponent_ApplicationComponent_readerCoroutinesDispatchers(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers dispatchers = applicationComponent.readerCoroutinesDispatchers();
      Preconditions.checkNotNull(dispatchers, "Cannot return null from a non-@Nullable component method");
      return dispatchers;
    }
  }
}
