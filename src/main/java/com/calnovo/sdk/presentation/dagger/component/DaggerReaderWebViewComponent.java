/*
 * Builds the objects for the reader web view: a ReaderWebViewContract.Presenter and a
 * WikiInteractor, made from a ReaderWebViewModule plus the HTML cleaner, language identifier and
 * coroutine dispatchers exposed by a parent ApplicationComponent. Builder must receive both the
 * module and the application component before build. Construction only wires providers; objects
 * are created on the first inject, readerWebViewPresenter or wikiFetcher call. The wiki resource
 * manager, wiki fetcher, web view resource manager and presenter are each cached once per
 * component through DoubleCheck. The three parent-backed providers call the parent on each get and
 * reject null.
 */
package com.calnovo.sdk.presentation.dagger.component;

import app.coroutine.CoroutineDispatchers;

import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor;
import com.calnovo.sdk.domain.interactor.wiki.WikiResourceManager;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.dagger.module.ReaderWebViewModule;
import com.calnovo.sdk.presentation.dagger.module.ReaderWebViewModule_ProvideReaderWebViewPresenter$reader_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.ReaderWebViewModule_ProvideReaderWebViewResourceManager$reader_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.ReaderWebViewModule_ProvideWikiFetcher$reader_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.ReaderWebViewModule_ProvideWikiResourceManager$reader_releaseFactory;
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager;
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReaderWebViewComponent implements ReaderWebViewComponent {
  private Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider;

  private Provider<LanguageIdentifierManager> languageIdentifierManagerProvider;

  /**
   * Built from the module alone, cached, and passed only to the presenter factory.
   */
  private Provider<ReaderWebViewResourceManager> provideReaderWebViewResourceManager$reader_releaseProvider;

  private Provider<CoroutineDispatchers> readerCoroutinesDispatchersProvider;

  private Provider<ReaderWebViewContract.Presenter> provideReaderWebViewPresenter$reader_releaseProvider;

  /**
   * Cached and built from the module alone. Only the wiki fetcher factory consumes it.
   */
  private Provider<WikiResourceManager> provideWikiResourceManager$reader_releaseProvider;

  /**
   * Cached wiki fetcher, shared by the presenter factory and wikiFetcher(), so both see one
   * instance per component.
   */
  private Provider<WikiInteractor> provideWikiFetcher$reader_releaseProvider;

  private DaggerReaderWebViewComponent(ReaderWebViewModule readerWebViewModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(readerWebViewModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The wiki resource manager must be assigned before the fetcher, and the fetcher before the
   * presenter, because each create call captures the field values at that moment. A provider
   * assigned later would reach its consumer as null.
   */
  private void initialize(final ReaderWebViewModule readerWebViewModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.provideWikiResourceManager$reader_releaseProvider =
        DoubleCheck.provider(ReaderWebViewModule_ProvideWikiResourceManager$reader_releaseFactory.create(readerWebViewModuleParam));
    // Depends only on the module and the wiki resource manager. Calling wikiFetcher() therefore
    // never touches the parent component.
    this.provideWikiFetcher$reader_releaseProvider =
        DoubleCheck.provider(ReaderWebViewModule_ProvideWikiFetcher$reader_releaseFactory.create(readerWebViewModuleParam, this.provideWikiResourceManager$reader_releaseProvider));
    this.htmlCleanerInteractorProvider =
        new com_calnovo_sdk_presentation_dagger_component_DaggerReaderWebViewComponent_ApplicationComponent_htmlCleanerInteractor(
            applicationComponentParam);
    this.languageIdentifierManagerProvider =
        new com_calnovo_sdk_presentation_dagger_component_DaggerReaderWebViewComponent_ApplicationComponent_languageIdentifierManager(
            applicationComponentParam);
    this.provideReaderWebViewResourceManager$reader_releaseProvider =
        DoubleCheck.provider(ReaderWebViewModule_ProvideReaderWebViewResourceManager$reader_releaseFactory.create(readerWebViewModuleParam));
    this.readerCoroutinesDispatchersProvider =
        new com_calnovo_sdk_presentation_dagger_component_DaggerReaderWebViewComponent_ApplicationComponent_readerCoroutinesDispatchers(
            applicationComponentParam);
    // Combines five providers. The first get builds the wiki fetcher and its resource manager
    // unless wikiFetcher() has already done so, in which case the cached fetcher is reused.
    this.provideReaderWebViewPresenter$reader_releaseProvider =
        DoubleCheck.provider(
            ReaderWebViewModule_ProvideReaderWebViewPresenter$reader_releaseFactory.create(readerWebViewModuleParam, this.provideWikiFetcher$reader_releaseProvider, this.htmlCleanerInteractorProvider, this.languageIdentifierManagerProvider, this.provideReaderWebViewResourceManager$reader_releaseProvider, this.readerCoroutinesDispatchersProvider));
  }

  @Override
  public void inject(ReaderWebView view) {
    injectReaderWebView(view);
  }

  private ReaderWebView injectReaderWebView(ReaderWebView instance) {
    // Sets the cached presenter on the view, so several ReaderWebView instances injected from one
    // component share one presenter. The first call also pulls the HTML cleaner, language
    // identifier and dispatchers from the parent, and a null there throws at this point.
    ReaderWebView_MembersInjector.injectPresenter(instance, provideReaderWebViewPresenter$reader_releaseProvider.get());
    return instance;
  }

  @Override
  public ReaderWebViewContract.Presenter readerWebViewPresenter() {
    // Returns the same instance that inject sets on views.
    return provideReaderWebViewPresenter$reader_releaseProvider.get();
  }

  @Override
  public WikiInteractor wikiFetcher() {
    // Returns the same fetcher that was passed into the presenter. Calling this first builds only
    // the wiki resource manager and the fetcher, not the presenter.
    return provideWikiFetcher$reader_releaseProvider.get();
  }

  /**
   * Collects the module and the application component. Each setter rejects null at once and may be
   * called repeatedly, keeping the last value.
   */
  public static final class Builder {
    private ReaderWebViewModule readerWebViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing class when either required input was never
     * set.
     */
    public ReaderWebViewComponent build() {
      Preconditions.checkBuilderRequirement(readerWebViewModule, ReaderWebViewModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerReaderWebViewComponent(readerWebViewModule, applicationComponent);
    }

    /**
     * Checks the ActivityModule for null only. It is not stored and does not affect build.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder readerWebViewModule(ReaderWebViewModule readerWebViewModule) {
      Preconditions.checkNotNull(readerWebViewModule);
      this.readerWebViewModule = readerWebViewModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }

  /**
   * Adapts the parent's htmlCleanerInteractor() with no caching, so each get calls the parent.
   * Only the presenter factory consumes it.
   */
  private static class com_calnovo_sdk_presentation_dagger_component_DaggerReaderWebViewComponent_ApplicationComponent_htmlCleanerInteractor implements Provider<HtmlCleanerInteractor> {
    private final ApplicationComponent applicationComponent;

    com_calnovo_sdk_presentation_dagger_component_DaggerReaderWebViewComponent_ApplicationComponent_htmlCleanerInteractor(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HtmlCleanerInteractor get() {
      HtmlCleanerInteractor interactor = applicationComponent.htmlCleanerInteractor();
      // A null from the parent becomes a NullPointerException with this message when the presenter
      // is first built.
      Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable component method");
      return interactor;
    }
  }

  /**
   * Adapts the parent's languageIdentifierManager(). Only the presenter factory consumes it.
   */
  private static class com_calnovo_sdk_presentation_dagger_component_DaggerReaderWebViewComponent_ApplicationComponent_languageIdentifierManager implements Provider<LanguageIdentifierManager> {
    private final ApplicationComponent applicationComponent;

    com_calnovo_sdk_presentation_dagger_component_DaggerReaderWebViewComponent_ApplicationComponent_languageIdentifierManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LanguageIdentifierManager get() {
      LanguageIdentifierManager manager = applicationComponent.languageIdentifierManager();
      Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
      return manager;
    }
  }

  /**
   * Adapts the parent's coroutine dispatchers. Only the presenter factory consumes it.
   */
  private static class com_calnovo_sdk_presentation_dagger_component_DaggerReaderWebViewComponent_ApplicationComponent_readerCoroutinesDispatchers implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    com_calnovo_sdk_presentation_dagger_component_DaggerReaderWebViewComponent_ApplicationComponent_readerCoroutinesDispatchers(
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
