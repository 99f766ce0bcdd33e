/*
 * Builds the object graph behind TocComponent. A TocModule and an ApplicationComponent go in
 * through the Builder, and the constructor wires a chain of providers once. Repository, cleaner
 * and dispatcher bindings are fetched from the ApplicationComponent on every request. Each
 * TocModule binding is wrapped in DoubleCheck, so it is built at most once per component instance.
 * The presenter sits at the end of the chain: the first request for it, through inject or
 * tocPresenter, builds the view, search repository, story interactors, contents manager and TOC
 * interactor it depends on, and both entry points then share that one presenter.
 */
package com.calnovo.sdk.presentation.dagger.component;

import app.coroutine.CoroutineDispatchers;

import com.calnovo.sdk.data.database.mapper.TocMapper_Factory;
import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.interactor.TocInteractor;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsManager;
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.dagger.module.TocModule;
import com.calnovo.sdk.presentation.dagger.module.TocModule_ProvideReaderSearchRepository$reader_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.TocModule_ProvideStoryPlainContentsInteractor$reader_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.TocModule_ProvideStoryPlainContentsManager$reader_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.TocModule_ProvideStoryViewInteractor$reader_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.TocModule_ProvideTocInteractor$reader_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.TocModule_ProvideTocPresenter$reader_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.TocModule_ProvideTocView$reader_releaseFactory;
import com.calnovo.sdk.presentation.reader.view.TocContract;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"all", "cast", "unchecked", "rawtypes"})
public final class DaggerTocComponent implements TocComponent {
  // Fields stay null until initialize runs from the constructor. The module-backed ones are
  // DoubleCheck wrappers that keep their instance for this component's lifetime.
  private Provider<DatabaseRepository> engineDatabaseRepositoryProvider;

  private Provider<CoroutineDispatchers> readerCoroutinesDispatchersProvider;

  private Provider<TocContract.View> provideTocView$reader_releaseProvider;

  private Provider<TocContract.ViewActions> provideTocPresenter$reader_releaseProvider;

  private Provider<TocInteractor> provideTocInteractor$reader_releaseProvider;

  private Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider;

  private Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private Provider<ReaderSearchRepository> provideReaderSearchRepository$reader_releaseProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<StoryViewInteractor> provideStoryViewInteractor$reader_releaseProvider;

  private Provider<StoryPlainContentsManager> provideStoryPlainContentsManager$reader_releaseProvider;

  private Provider<StoryPlainContentsInteractor> provideStoryPlainContentsInteractor$reader_releaseProvider;

  // Reached only through Builder.build, which has already checked that both arguments are present.
  private DaggerTocComponent(TocModule tocModule, ApplicationComponent applicationComponent) {
    initialize(tocModule, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order matters because each factory captures the provider fields passed to it when
  // it is created, so every dependency field must be assigned before the line that uses it. For
  // example, moving the htmlCleanerInteractorProvider assignment below the search repository line
  // would hand that factory a null provider, and it would fail on its first get().
  @SuppressWarnings("unchecked")
  private void initialize(final TocModule tocModule,
      final ApplicationComponent applicationComponent) {
    // The view comes from the module and is cached, so every request within this component,
    // including the presenter's, receives the same view object.
    this.provideTocView$reader_releaseProvider = DoubleCheck.provider(TocModule_ProvideTocView$reader_releaseFactory.create(tocModule));
    // These adapters are not cached: each get() asks the ApplicationComponent again, so whether
    // these objects are shared depends on how that component supplies them.
    this.engineDatabaseRepositoryProvider = new DatabaseRepositoryProvider(applicationComponent);
    this.htmlCleanerInteractorProvider = new HtmlCleanerInteractorProvider(applicationComponent);
    this.fileSystemRepositoryProvider = new FileSystemRepositoryProvider(applicationComponent);
    this.provideReaderSearchRepository$reader_releaseProvider = DoubleCheck.provider(TocModule_ProvideReaderSearchRepository$reader_releaseFactory.create(tocModule, htmlCleanerInteractorProvider, engineDatabaseRepositoryProvider, fileSystemRepositoryProvider));
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponent);
    this.provideStoryViewInteractor$reader_releaseProvider = DoubleCheck.provider(TocModule_ProvideStoryViewInteractor$reader_releaseFactory.create(tocModule, engineDatabaseRepositoryProvider, userRepositoryProvider, fileSystemRepositoryProvider));
    this.provideStoryPlainContentsManager$reader_releaseProvider = DoubleCheck.provider(TocModule_ProvideStoryPlainContentsManager$reader_releaseFactory.create(tocModule));
    // The plain-contents interactor combines the cleaner with three cached TOC bindings assigned
    // above, so it must come after all of them.
    this.provideStoryPlainContentsInteractor$reader_releaseProvider = DoubleCheck.provider(TocModule_ProvideStoryPlainContentsInteractor$reader_releaseFactory.create(tocModule, htmlCleanerInteractorProvider, provideReaderSearchRepository$reader_releaseProvider, provideStoryViewInteractor$reader_releaseProvider, provideStoryPlainContentsManager$reader_releaseProvider));
    // Two different TocMapper factories are used: this one, from the database mapper package,
    // feeds the interactor, and a same-named one from the TOC view mapper package feeds the
    // presenter.
    this.provideTocInteractor$reader_releaseProvider = DoubleCheck.provider(TocModule_ProvideTocInteractor$reader_releaseFactory.create(tocModule, engineDatabaseRepositoryProvider, TocMapper_Factory.create(), provideStoryPlainContentsInteractor$reader_releaseProvider));
    this.readerCoroutinesDispatchersProvider = new ReaderCoroutinesDispatchersProvider(applicationComponent);
    // The presenter is assigned last because it depends on the view, the TOC interactor and the
    // dispatchers. Its first get() triggers construction of the whole TocModule chain.
    this.provideTocPresenter$reader_releaseProvider = DoubleCheck.provider(TocModule_ProvideTocPresenter$reader_releaseFactory.create(tocModule, provideTocView$reader_releaseProvider, provideTocInteractor$reader_releaseProvider, com.calnovo.sdk.presentation.reader.view.custom.toc.mapper.TocMapper_Factory.create(), readerCoroutinesDispatchersProvider));
  }

  // Sets the presenter on an existing TocLayout through its members injector and returns the same
  // instance. Calling it on several layouts gives them all the one cached presenter.
  private TocLayout injectTocLayout(TocLayout instance) {
    TocLayout_MembersInjector.injectPresenter(instance, provideTocPresenter$reader_releaseProvider.get());
    return instance;
  }

  @Override
  public void inject(TocLayout tocLayout) {
    injectTocLayout(tocLayout);
  }

  // Returns the cached presenter, the same object that any TocLayout injected by this component
  // received.
  @Override
  public TocContract.ViewActions tocPresenter() {
    return provideTocPresenter$reader_releaseProvider.get();
  }

  // Collects the two required inputs. build throws an exception naming the missing class if either
  // setter was never called.
  public static final class Builder {
    private TocModule tocModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public TocComponent build() {
      Preconditions.checkBuilderRequirement(tocModule, TocModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerTocComponent(tocModule, applicationComponent);
    }

    public Builder tocModule(TocModule tocModule) {
      // A null argument is rejected here with a NullPointerException rather than at build time.
      // Calling the setter twice keeps the last value.
      this.tocModule = Preconditions.checkNotNull(tocModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The argument is still checked for null even though it is not kept.
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  // Adapts an ApplicationComponent accessor to a Provider. The same pattern repeats in the four
  // adapters below, each calling its accessor anew on every get().
  private static class DatabaseRepositoryProvider implements Provider<DatabaseRepository> {
    private final ApplicationComponent applicationComponent;

    DatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DatabaseRepository get() {
      DatabaseRepository provided = applicationComponent.engineDatabaseRepository();
      // A null from the component becomes a NullPointerException here instead of being injected,
      // so downstream factories never receive null from this source.
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class FileSystemRepositoryProvider implements Provider<FileSystemRepository> {
    private final ApplicationComponent applicationComponent;

    FileSystemRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FileSystemRepository get() {
      FileSystemRepository provided = applicationComponent.fileSystemRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class HtmlCleanerInteractorProvider implements Provider<HtmlCleanerInteractor> {
    private final ApplicationComponent applicationComponent;

    HtmlCleanerInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HtmlCleanerInteractor get() {
      HtmlCleanerInteractor provided = applicationComponent.htmlCleanerInteractor();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class ReaderCoroutinesDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    ReaderCoroutinesDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers provided = applicationComponent.readerCoroutinesDispatchers();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      UserRepository provided = applicationComponent.userRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
