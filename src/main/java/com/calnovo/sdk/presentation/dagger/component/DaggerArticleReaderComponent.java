/*
 * Wires the article reader screen with Dagger. The builder collects an ArticleReaderModule and an
 * ApplicationComponent, the constructor turns them into a chain of providers, and inject() hands
 * the resulting presenter to an ArticleReaderActivity. The view, interactor and presenter
 * providers are wrapped in DoubleCheck, so each object is created at most once per component
 * instance. The user repository, file-system repository and navigator are fetched from the
 * application component each time they are needed. The presenter depends on the view, the
 * interactor and the navigator, and the interactor depends on the two repositories.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.dagger.module.ArticleReaderModule;
import com.calnovo.sdk.presentation.dagger.module.ArticleReaderModule_ProvideArticleReaderInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ArticleReaderModule_ProvideArticleReaderPresenterFactory;
import com.calnovo.sdk.presentation.dagger.module.ArticleReaderModule_ProvideHtmlReaderViewFactory;
import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract;
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerArticleReaderComponent implements ArticleReaderComponent {
  private Provider<BaseHtmlReaderContract.View> provideHtmlReaderViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private Provider<ArticleReaderInteractor> provideArticleReaderInteractorProvider;

  private Provider<SdkNavigator> sdkNavigatorProvider;

  private Provider<ArticleReaderContract.Presenter> provideArticleReaderPresenterProvider;

  private DaggerArticleReaderComponent(ArticleReaderModule articleReaderModuleParam,
      ApplicationComponent applicationComponent) {

    // Every provider is set up eagerly here, but no view, interactor or presenter is constructed
    // until the first get() call reaches it.
    initialize(articleReaderModuleParam, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ArticleReaderModule articleReaderModuleParam,
      final ApplicationComponent applicationComponent) {

    this.provideHtmlReaderViewProvider = DoubleCheck.provider(ArticleReaderModule_ProvideHtmlReaderViewFactory.create(articleReaderModuleParam));
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponent);
    this.fileSystemRepositoryProvider = new FileSystemRepositoryProvider(applicationComponent);
    // Must run after the two repository providers are assigned, because the factory captures those
    // fields as they are at this moment; moving this line earlier would hand it null providers.
    this.provideArticleReaderInteractorProvider = DoubleCheck.provider(ArticleReaderModule_ProvideArticleReaderInteractorFactory.create(articleReaderModuleParam, userRepositoryProvider, fileSystemRepositoryProvider));
    this.sdkNavigatorProvider = new SdkNavigatorProvider(applicationComponent);
    // Assigned last because it takes the view, interactor and navigator providers. With
    // DoubleCheck, a second inject() on the same component receives the same presenter.
    this.provideArticleReaderPresenterProvider = DoubleCheck.provider(ArticleReaderModule_ProvideArticleReaderPresenterFactory.create(articleReaderModuleParam, provideHtmlReaderViewProvider, provideArticleReaderInteractorProvider, sdkNavigatorProvider));
  }

  @Override
  public void inject(ArticleReaderActivity introActivity) {

    // Delegates to the private method; the instance it returns is discarded here.
    injectArticleReaderActivity(introActivity);
  }

  private ArticleReaderActivity injectArticleReaderActivity(ArticleReaderActivity instance) {

    // On the first call this builds the view, then the interactor (which pulls both repositories
    // from the application component) and looks up the navigator, then caches the presenter. Later
    // calls reuse that cached presenter.
    ArticleReaderActivity_MembersInjector.injectMainPresenter(instance, provideArticleReaderPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ArticleReaderModule articleReaderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ArticleReaderComponent build() {
      // Both checks throw IllegalStateException if the matching setter was never called, because
      // neither input has a default.
      Preconditions.checkBuilderRequirement(articleReaderModule, ArticleReaderModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerArticleReaderComponent(articleReaderModule, applicationComponent);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Null is still rejected even though the module is ignored, so a caller must pass a real
      // instance.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder articleReaderModule(ArticleReaderModule articleReaderModule) {
      // A null module fails here at once rather than later in build(); calling the setter again
      // replaces the earlier module.
      Preconditions.checkNotNull(articleReaderModule);
      this.articleReaderModule = articleReaderModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }

  /**
   * Adapts the application component's accessor to the Provider interface without caching, so
   * every get() calls through to the parent again.
   */
  private static class FileSystemRepositoryProvider implements Provider<FileSystemRepository> {
    private final ApplicationComponent applicationComponent;

    FileSystemRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FileSystemRepository get() {
      FileSystemRepository provided = applicationComponent.fileSystemRepository();
      // A null from the parent component fails fast with NullPointerException instead of reaching
      // the interactor factory.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class SdkNavigatorProvider implements Provider<SdkNavigator> {
    private final ApplicationComponent applicationComponent;

    SdkNavigatorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SdkNavigator get() {
      SdkNavigator provided = applicationComponent.sdkNavigator();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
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
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
