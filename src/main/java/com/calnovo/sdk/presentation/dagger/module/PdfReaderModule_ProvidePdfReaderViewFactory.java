/*
 * Supplies the PDF reader's view for Dagger by calling the held PdfReaderModule's
 * providePdfReaderView on every get(), with no other inputs.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfReaderModule_ProvidePdfReaderViewFactory implements Provider<PdfReaderContract.View> {
  private final PdfReaderModule module;

  public PdfReaderModule_ProvidePdfReaderViewFactory(PdfReaderModule module) {
    this.module = module;
  }

  @Override
  public PdfReaderContract.View get() {
    return providePdfReaderView(module);
  }

  public static PdfReaderModule_ProvidePdfReaderViewFactory create(PdfReaderModule module) {
    return new PdfReaderModule_ProvidePdfReaderViewFactory(module);
  }

  public static PdfReaderContract.View providePdfReaderView(PdfReaderModule instance) {
    // A null view from the module is turned into a NullPointerException with the quoted message,
    // so get() never returns null.
    return Preconditions.checkNotNull(instance.providePdfReaderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
