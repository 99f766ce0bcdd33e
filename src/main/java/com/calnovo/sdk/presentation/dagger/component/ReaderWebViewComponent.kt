/*
 * Activity-scoped graph that supplies the reader web view presenter and a WikiInteractor, and
 * fills the injectable members of a ReaderWebView passed to it.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor
import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView

@PerActivity
interface ReaderWebViewComponent {

    fun readerWebViewPresenter(): ReaderWebViewContract.Presenter

    fun wikiFetcher(): WikiInteractor

    fun inject(readerWebView: ReaderWebView)
}
