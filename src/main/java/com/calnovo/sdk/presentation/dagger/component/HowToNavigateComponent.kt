/*
 * inject fills the activity's injected members; the PerActivity scope keeps the scoped bindings
 * for as long as this component lives.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity

/**
 * The injections of one HowToNavigateActivity, from the application component.
 */
@PerActivity
interface HowToNavigateComponent {

    fun inject(howToNavigateActivity: HowToNavigateActivity)
}
