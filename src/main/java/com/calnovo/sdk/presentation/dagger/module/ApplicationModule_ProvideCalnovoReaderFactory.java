/*
 * Builds a CalnovoProReader when asked. The factory stores the module and seven Providers, and
 * get() resolves each one in parameter order. The static provideCalnovoReader passes them to the
 * module and throws a NullPointerException with a fixed message if the module returns null. The
 * content factory also takes IssueDownloaderInteractor and SdkContentProvider as inputs. So when
 * one reader is built, those types may be requested twice: once directly and once inside content.
 * No reader instance is kept between calls.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.interactor.ArticleInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CalnovoProReader. It depends on CalnovoProContent, which sits at the end of the engine,
 * preferences and content chain, so one get() can build that entire chain.
 */
public final class ApplicationModule_ProvideCalnovoReaderFactory implements Provider<CalnovoProReader> {
  /**
   * The module whose provideCalnovoReader creates the reader.
   */
  private final ApplicationModule module;

  private final Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider;

  private final Provider<ArticleInteractor> articleInteractorProvider;

  /**
   * A Provider of SdkContentProvider; get() unwraps it into the instance passed as the third
   * dependency.
   */
  private final Provider<SdkContentProvider> sdkContentProvider;

  /**
   * Holds a CalnovoProContent although the name says content manager. Dagger binds it by type.
   */
  private final Provider<CalnovoProContent> contentManagerProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<ReaderSearchRepository> searchRepositoryProvider;

  /**
   * The article reader presenter factory requests the same SdkNavigator type.
   */
  private final Provider<SdkNavigator> sdkNavigatorProvider;

  public ApplicationModule_ProvideCalnovoReaderFactory(
      ApplicationModule module,
      Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
      Provider<ArticleInteractor> articleInteractorProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<CalnovoProContent> contentManagerProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider,
      Provider<SdkNavigator> sdkNavigatorProvider) {
    this.module = module;
    this.issueDownloaderInteractorProvider = issueDownloaderInteractorProvider;
    this.articleInteractorProvider = articleInteractorProvider;
    this.sdkContentProvider = sdkContentProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
  }

  /**
   * Content is resolved fourth, after the issue downloader, the article interactor and the
   * SdkContentProvider. If building it throws, the event tracker, search repository and navigator
   * stay unresolved and the module is not called.
   */
  @Override
  public CalnovoProReader get() {
    return provideCalnovoReader(module, issueDownloaderInteractorProvider.get(), articleInteractorProvider.get(), sdkContentProvider.get(), contentManagerProvider.get(), calnovoAnalyticsRepositoryProvider.get(), searchRepositoryProvider.get(), sdkNavigatorProvider.get());
  }

  /**
   * Only wires the Providers; nothing is resolved until get().
   */
  public static ApplicationModule_ProvideCalnovoReaderFactory create(ApplicationModule module,
      Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
      Provider<ArticleInteractor> articleInteractorProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<CalnovoProContent> contentManagerProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider,
      Provider<SdkNavigator> sdkNavigatorProvider) {
    return new ApplicationModule_ProvideCalnovoReaderFactory(module, issueDownloaderInteractorProvider, articleInteractorProvider, sdkContentProvider, contentManagerProvider, calnovoAnalyticsRepositoryProvider, searchRepositoryProvider, sdkNavigatorProvider);
  }

  /**
   * Can be called directly with ready instances; only the returned reader is null-checked.
   */
  public static CalnovoProReader provideCalnovoReader(ApplicationModule instance,
      IssueDownloaderInteractor issueDownloaderInteractor, ArticleInteractor articleInteractor,
      SdkContentProvider sdkContentProvider, CalnovoProContent contentManager,
      EventTracker calnovoAnalyticsRepository, ReaderSearchRepository searchRepository,
      SdkNavigator sdkNavigator) {
    return Preconditions.checkNotNull(instance.provideCalnovoReader(issueDownloaderInteractor, articleInteractor, sdkContentProvider, contentManager, calnovoAnalyticsRepository, searchRepository, sdkNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
