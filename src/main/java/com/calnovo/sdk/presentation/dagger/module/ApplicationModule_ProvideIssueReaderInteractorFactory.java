/*
 * Builds an IssueDownloaderInteractor by passing five dependencies to
 * ApplicationModule.provideIssueReaderInteractor: issue and user repositories, a
 * DownloadIssueRequestFactory, a DownloadServiceInteractor and a PdfPasswordRepository. The
 * constructor and create() only store the module and the five Providers, and nothing is resolved
 * until get(). get() takes one instance from each Provider and hands them to the static method,
 * which can also be called directly with instances that are already built. A null result from the
 * module is rejected with a NullPointerException.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.PdfPasswordRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIssueReaderInteractorFactory
    implements Provider<IssueDownloaderInteractor> {
  private final ApplicationModule module;

  /**
   * These fields hold Providers rather than instances, so each dependency is fetched on every
   * get() call and follows whatever lifetime its own Provider applies.
   */
  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider;

  public ApplicationModule_ProvideIssueReaderInteractorFactory(
      ApplicationModule module,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider) {
    this.module = module;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.downloadIssueRequestFactoryProvider = downloadIssueRequestFactoryProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.pdfPasswordRepositoryProvider = pdfPasswordRepositoryProvider;
  }

  @Override
  public IssueDownloaderInteractor get() {
    // Java evaluates the arguments left to right, so the Providers are queried in parameter order,
    // from the issue repository to the PDF password repository. An exception in an earlier
    // Provider means the later ones are never called.
    return provideIssueReaderInteractor(
        module,
        issueRepositoryProvider.get(),
        userRepositoryProvider.get(),
        downloadIssueRequestFactoryProvider.get(),
        downloadServiceInteractorProvider.get(),
        pdfPasswordRepositoryProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these six arguments.
   */
  public static ApplicationModule_ProvideIssueReaderInteractorFactory create(
      ApplicationModule module,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider) {
    return new ApplicationModule_ProvideIssueReaderInteractorFactory(
        module,
        issueRepositoryProvider,
        userRepositoryProvider,
        downloadIssueRequestFactoryProvider,
        downloadServiceInteractorProvider,
        pdfPasswordRepositoryProvider);
  }

  public static IssueDownloaderInteractor provideIssueReaderInteractor(
      ApplicationModule instance,
      IssueRepository issueRepository,
      UserRepository userRepository,
      DownloadIssueRequestFactory downloadIssueRequestFactory,
      DownloadServiceInteractor downloadServiceInteractor,
      PdfPasswordRepository pdfPasswordRepository) {
    // The PdfPasswordRepository passed here is the type
    // ApplicationModule_ProvidePdfPasswordRepositoryFactory yields, which needs a RetrofitAdapter
    // and a UserRepository. Getting this interactor can therefore start those chains as well.
    return Preconditions.checkNotNull(
        instance.provideIssueReaderInteractor(
            issueRepository,
            userRepository,
            downloadIssueRequestFactory,
            downloadServiceInteractor,
            pdfPasswordRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
