/*
 * inject fills the fragment's fields, and presenter returns its ViewActions directly, so either
 * route reaches the presenter; PerFragment keeps the scoped bindings per fragment.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.presentation.dagger.PerFragment
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment

/**
 * The injections of one ThankYouForReadingFragment, from the application component.
 */
@PerFragment
interface ThankYouForReadingComponent {

    fun inject(thankYouForReadingFragment: ThankYouForReadingFragment)

    fun presenter(): ThankYouForReadingContract.ViewActions
}
