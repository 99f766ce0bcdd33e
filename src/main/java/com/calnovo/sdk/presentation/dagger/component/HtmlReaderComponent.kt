/*
 * Exposes the issue text reader's presenter for direct retrieval, and inject fills the activity's
 * fields; the PerActivity scope keeps the scoped bindings per activity.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity

/**
 * The injections of one HtmlReaderActivity, from the application component.
 */
@PerActivity
interface HtmlReaderComponent {

    fun htmlReaderPresenter(): HtmlReaderContract.Presenter

    fun inject(target: HtmlReaderActivity)
}
