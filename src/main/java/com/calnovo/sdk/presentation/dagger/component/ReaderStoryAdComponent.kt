/*
 * Exposes the ad page's ViewActions presenter for direct retrieval, and inject fills the
 * fragment's fields; PerFragment keeps the scoped bindings per fragment instance.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.presentation.dagger.PerFragment
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment

/**
 * The injections of one StoryAdViewFragment, from the application component.
 */
@PerFragment
interface ReaderStoryAdComponent {

    fun readerStoryAdPresenter(): StoryAdViewContract.ViewActions

    fun inject(fragment: StoryAdViewFragment)
}
