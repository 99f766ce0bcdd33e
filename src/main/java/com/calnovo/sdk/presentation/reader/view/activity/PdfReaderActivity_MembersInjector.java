/*
 * Injects three dependencies into a PdfReaderActivity through Dagger's MembersInjector contract:
 * its presenter, a file system repository and a PDF password repository. The constructor keeps one
 * provider for each. injectMembers asks each provider for a value in a fixed order and writes it
 * through a matching static setter. Each setter can also be called on its own, for example to
 * replace a single dependency.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.PdfPasswordRepository;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Activity injector
 */
public final class PdfReaderActivity_MembersInjector implements MembersInjector<PdfReaderActivity> {
  private final Provider<PdfReaderContract.ViewActions> presenterProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider;

  public PdfReaderActivity_MembersInjector(
      Provider<PdfReaderContract.ViewActions> presenterProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.pdfPasswordRepositoryProvider = pdfPasswordRepositoryProvider;
  }

  public static MembersInjector<PdfReaderActivity> create(
      Provider<PdfReaderContract.ViewActions> presenterProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider) {
    return new PdfReaderActivity_MembersInjector(
        presenterProvider, fileSystemRepositoryProvider, pdfPasswordRepositoryProvider);
  }

  @Override
  public void injectMembers(PdfReaderActivity instance) {
    // Injection order is presenter, then file system repository, then password repository. If a
    // provider's get() throws, the fields after it stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectFileSystemRepository(instance, fileSystemRepositoryProvider.get());
    injectPdfPasswordRepository(instance, pdfPasswordRepositoryProvider.get());
  }

  public static void injectPresenter(PdfReaderActivity instance,
      PdfReaderContract.ViewActions presenter) {
    // Each setter writes one field directly and does not touch the other two.
    instance.presenter = presenter;
  }

  public static void injectFileSystemRepository(PdfReaderActivity instance,
      FileSystemRepository fileSystemRepository) {
    instance.fileSystemRepository = fileSystemRepository;
  }

  public static void injectPdfPasswordRepository(PdfReaderActivity instance,
      PdfPasswordRepository pdfPasswordRepository) {
    instance.pdfPasswordRepository = pdfPasswordRepository;
  }
}
