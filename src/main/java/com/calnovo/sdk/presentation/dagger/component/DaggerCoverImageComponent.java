/*
 * Wires the cover image fragment. The builder takes a CoverImageModule and an
 * ApplicationComponent, the constructor builds a provider chain, and the presenter reaches callers
 * in two ways: through inject() into a CoverImageFragment or directly through
 * coverImagePresenter(). The view, interactor and presenter providers are wrapped in DoubleCheck,
 * so both routes return the same presenter instance for one component. Only the user repository is
 * looked up from the application component on each use.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.domain.interactor.CoverImageInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.dagger.module.CoverImageModule;
import com.calnovo.sdk.presentation.dagger.module.CoverImageModule_ProvideReadAdViewFactory;
import com.calnovo.sdk.presentation.dagger.module.CoverImageModule_ProvideReaderStoryInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.CoverImageModule_ProvideReaderStoryPresenterFactory;
import com.calnovo.sdk.presentation.dagger.module.FragmentModule;
import com.calnovo.sdk.presentation.reader.view.CoverImageContract;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoverImageComponent implements CoverImageComponent {
  private Provider<CoverImageContract.View> provideReadAdViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CoverImageInteractor> provideReaderStoryInteractorProvider;

  private Provider<CoverImageContract.ViewActions> provideReaderStoryPresenterProvider;

  private DaggerCoverImageComponent(CoverImageModule coverImageModuleParam,
      ApplicationComponent applicationComponent) {

    initialize(coverImageModuleParam, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CoverImageModule coverImageModuleParam,
      final ApplicationComponent applicationComponent) {

    // The view comes from the module alone and needs nothing from the parent component.
    this.provideReadAdViewProvider = DoubleCheck.provider(CoverImageModule_ProvideReadAdViewFactory.create(coverImageModuleParam));
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponent);
    // Must follow the assignment of userRepositoryProvider, since the factory captures that
    // field's current value.
    this.provideReaderStoryInteractorProvider = DoubleCheck.provider(CoverImageModule_ProvideReaderStoryInteractorFactory.create(coverImageModuleParam, userRepositoryProvider));
    // Takes the two cached providers above, so it has to be the last assignment.
    this.provideReaderStoryPresenterProvider = DoubleCheck.provider(CoverImageModule_ProvideReaderStoryPresenterFactory.create(coverImageModuleParam, provideReadAdViewProvider, provideReaderStoryInteractorProvider));
  }

  @Override
  public CoverImageContract.ViewActions coverImagePresenter() {
    // Returns the cached presenter, so calling this before or after inject() yields the same
    // object.
    return provideReaderStoryPresenterProvider.get();
  }

  @Override
  public void inject(CoverImageFragment readAdFragment) {

    injectCoverImageFragment(readAdFragment);
  }

  private CoverImageFragment injectCoverImageFragment(CoverImageFragment instance) {

    // The first get() here or in coverImagePresenter() constructs the view, interactor and
    // presenter; any later call, from either route, reuses them.
    CoverImageFragment_MembersInjector.injectPresenter(instance, provideReaderStoryPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CoverImageModule coverImageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public CoverImageComponent build() {
      // Throws IllegalStateException if either setter was skipped.
      Preconditions.checkBuilderRequirement(coverImageModule, CoverImageModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerCoverImageComponent(coverImageModule, applicationComponent);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Rejects null even though the module is not stored.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder coverImageModule(CoverImageModule coverImageModule) {
      // A null module fails immediately; a repeated call overwrites the previous module.
      Preconditions.checkNotNull(coverImageModule);
      this.coverImageModule = coverImageModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }

  /**
   * Not cached, so each get() asks the application component for the repository again.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      UserRepository provided = applicationComponent.userRepository();
      // Turns a null from the parent into a NullPointerException before it reaches the interactor
      // factory.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
