/*
 * inject fills the story fragment's fields, and readerStoryPresenter returns the
 * StoryViewPresenter directly; the scoped bindings live per fragment.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.presentation.dagger.PerFragment
import com.calnovo.sdk.presentation.reader.StoryViewPresenter
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment

/**
 * The injections of one StoryViewFragment, from the application component.
 */
@PerFragment
interface ReaderStoryComponent {

    fun inject(fragment: StoryViewFragment)

    fun readerStoryPresenter(): StoryViewPresenter
}
