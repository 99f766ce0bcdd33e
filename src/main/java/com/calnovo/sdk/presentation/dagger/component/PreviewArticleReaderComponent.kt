/*
 * inject fills the preview reader activity's injected members, while the PerActivity scope keeps
 * the scoped objects with this component.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity

/**
 * The injections of one PreviewArticleReaderActivity, from the application component.
 */
@PerActivity
interface PreviewArticleReaderComponent {

    fun inject(previewArticleReaderActivity: PreviewArticleReaderActivity)
}
