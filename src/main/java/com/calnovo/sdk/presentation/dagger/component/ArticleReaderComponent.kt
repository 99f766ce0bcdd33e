/*
 * inject fills the activity's injected members, and PerActivity ties the scoped bindings to the
 * component built for that one activity.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderActivity

/**
 * The injections of one ArticleReaderActivity, from the application component.
 */
@PerActivity
interface ArticleReaderComponent {

    fun inject(introActivity: ArticleReaderActivity)
}
