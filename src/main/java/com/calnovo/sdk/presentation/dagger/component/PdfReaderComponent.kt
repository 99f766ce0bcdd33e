/*
 * Exposes the PDF reader's ViewActions presenter for direct retrieval, and inject fills the
 * activity's fields; the scoped bindings live per activity.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity

/**
 * The injections of one PdfReaderActivity, from the application component.
 */
@PerActivity
interface PdfReaderComponent {

    fun pdfReaderPresenter(): PdfReaderContract.ViewActions

    fun inject(activity: PdfReaderActivity)
}
