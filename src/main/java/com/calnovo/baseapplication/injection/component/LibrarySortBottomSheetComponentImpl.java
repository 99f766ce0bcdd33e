/*
 * Supplies a LibrarySortBottomSheet with its presenter, built from a LibrarySortBottomSheetModule
 * and a repository taken from the ApplicationComponent. The Builder validates both inputs, and
 * initialize wires the repository adapter into a DoubleCheck-wrapped presenter provider. inject
 * then sets that presenter on the sheet. Repeated inject calls on one component instance receive
 * the same presenter.
 */
package com.calnovo.baseapplication.injection.component;

import com.calnovo.baseapplication.library.presentation.view.SortSelectionView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.LibrarySortBottomSheetModule;
import com.calnovo.baseapplication.injection.factory.LibrarySortBottomSheetPresenterFactory2;
import com.calnovo.baseapplication.library.presentation.view.custom.LibrarySortBottomSheet;
import com.calnovo.baseapplication.library.presentation.view.custom.LibrarySortBottomSheetMembersInjector;

import javax.inject.Provider;

public final class LibrarySortBottomSheetComponentImpl implements LibraryCustomViewComponent {
  private Provider<SortSelectionView> provideLibrarySortBottomSheetPresenter$app_releaseProvider;

  private Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider;

  private void initialize(final LibrarySortBottomSheetModule librarySortBottomSheetModule,
      final ApplicationComponent applicationComponent) {
    // Assigned first because the presenter factory on the next line receives this field's current
    // value. Swapping the two lines would pass it null.
    this.libraryConfigurationRepositoryProvider = new LibraryConfigurationRepositoryProvider(applicationComponent);
    // DoubleCheck memoizes the presenter, so it is created on the first get() and reused after
    // that.
    this.provideLibrarySortBottomSheetPresenter$app_releaseProvider = DoubleCheck.provider(LibrarySortBottomSheetPresenterFactory2.create(librarySortBottomSheetModule, libraryConfigurationRepositoryProvider));
  }

  @Override
  public void inject(final LibrarySortBottomSheet librarySortBottomSheet) {
    injectLibrarySortBottomSheet(librarySortBottomSheet);
  }

  private LibrarySortBottomSheet injectLibrarySortBottomSheet(final LibrarySortBottomSheet instance) {
    // The first call creates the presenter, which asks the repository adapter through the factory.
    LibrarySortBottomSheetMembersInjector.injectPresenter(instance, provideLibrarySortBottomSheetPresenter$app_releaseProvider.get());
    return instance;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LibrarySortBottomSheetComponentImpl(final LibrarySortBottomSheetModule librarySortBottomSheetModule,
      final ApplicationComponent applicationComponent) {
    initialize(librarySortBottomSheetModule, applicationComponent);
  }

  public static final class Builder {
    private LibrarySortBottomSheetModule librarySortBottomSheetModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Only checks for null and then discards the module. Nothing in this component reads a
     * FragmentModule, so calling it has no effect beyond throwing on null.
     */
    @Deprecated
    public Builder fragmentModule(final FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder librarySortBottomSheetModule(
        final LibrarySortBottomSheetModule librarySortBottomSheetModule) {
      Preconditions.checkNotNull(librarySortBottomSheetModule);
      this.librarySortBottomSheetModule = librarySortBottomSheetModule;
      return this;
    }

    public Builder applicationComponent(final ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    public LibraryCustomViewComponent build() {
      // Only the sort module and the application component are required. A missing one throws an
      // IllegalStateException here.
      Preconditions.checkBuilderRequirement(librarySortBottomSheetModule, LibrarySortBottomSheetModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new LibrarySortBottomSheetComponentImpl(librarySortBottomSheetModule, applicationComponent);
    }
  }

  private static class LibraryConfigurationRepositoryProvider implements Provider<LibraryConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    LibraryConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryConfigurationRepository get() {
      LibraryConfigurationRepository instance = applicationComponent.libraryConfigurationRepository();
      // A null from the application component throws a NullPointerException with this message.
      // This adapter adds no caching, so each get() asks the component again.
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }
}
