/*
 * DaggerTtsComponent implements inject by setting the activity's presenter field, and PerActivity
 * marks the component's scope.
 */
package com.calnovo.sdk.tts.di.component

import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity

/**
 * The injections of one ArticlePlayerActivity: its presenter, built by TtsModule from the
 * application component.
 */
@PerActivity
interface TtsComponent {

    fun inject(articlePlayerActivity: ArticlePlayerActivity)
}
