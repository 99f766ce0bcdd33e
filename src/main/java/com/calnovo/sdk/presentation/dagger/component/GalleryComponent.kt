/*
 * inject fills the gallery activity's injected members, with the scoped bindings living as long as
 * its PerActivity component.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity

/**
 * The injections of one GalleryActivity, from the application component.
 */
@PerActivity
interface GalleryComponent {

    fun inject(introActivity: GalleryActivity)
}
