/*
 * Supplies ProgressButton with a presenter from SyncLibraryPresenterFactory.providePresenter,
 * using the module passed to the builder. The builder requires that module and an application
 * component, and build() hands both to the constructor, which keeps the module for later
 * injections.
 */
package com.calnovo.baseapplication.injection.component;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.injection.factory.LibraryModule;
import com.calnovo.baseapplication.injection.factory.SyncLibraryModule;
import com.calnovo.baseapplication.injection.factory.SyncLibraryPresenterFactory;
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButton;
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButtonMembersInjector;

/**
 * Holds no providers or caches, so this component does not share any presenter between buttons.
 */
public final class SyncLibraryButtonComponent implements SyncLibraryProgressButtonComponent {
  private final SyncLibraryModule syncLibraryButtonModule;

  private SyncLibraryButtonComponent(SyncLibraryModule syncLibraryButtonModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.syncLibraryButtonModule = syncLibraryButtonModuleParam;

  }

  public static SyncLibraryButtonComponentBuilder builder() {
    return new SyncLibraryButtonComponentBuilder();
  }

  private ProgressButton injectProgressButton(ProgressButton instance) {
    // The static factory method runs on every inject, so each button gets the result of a separate
    // call rather than a cached presenter.
    ProgressButtonMembersInjector.injectPresenter(instance, SyncLibraryPresenterFactory.providePresenter(syncLibraryButtonModule));
    return instance;
  }

  @Override
  public void inject(ProgressButton progressButton) {
    injectProgressButton(progressButton);
  }

  public static final class SyncLibraryButtonComponentBuilder {
    /**
     * Set only through syncLibraryButtonModule(), which rejects null; build() then requires it to
     * be present.
     */
    private SyncLibraryModule syncLibraryButtonModule;

    private ApplicationComponent applicationComponent;

    private SyncLibraryButtonComponentBuilder() {
    }

    public SyncLibraryButtonComponentBuilder syncLibraryButtonModule(
        SyncLibraryModule syncLibraryButtonModule) {
      Preconditions.checkNotNull(syncLibraryButtonModule);
      this.syncLibraryButtonModule = syncLibraryButtonModule;
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public SyncLibraryButtonComponentBuilder libraryModule(LibraryModule libraryModule) {
      Preconditions.checkNotNull(libraryModule);
      return this;
    }

    public SyncLibraryButtonComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * Each check throws IllegalStateException when its setter was never called; libraryModule() is
     * not needed for build() to succeed.
     */
    public SyncLibraryProgressButtonComponent build() {
      Preconditions.checkBuilderRequirement(syncLibraryButtonModule, SyncLibraryModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SyncLibraryButtonComponent(syncLibraryButtonModule, applicationComponent);
    }
  }
}
