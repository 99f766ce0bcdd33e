/*
 * Fragment-scoped graph that supplies the cover-image presenter and injects a CoverImageFragment.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.presentation.dagger.PerFragment
import com.calnovo.sdk.presentation.reader.view.CoverImageContract
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment

@PerFragment
interface CoverImageComponent {

    /**
     * Callers see the presenter only through its ViewActions contract type.
     */
    fun coverImagePresenter(): CoverImageContract.ViewActions

    fun inject(coverImageFragment: CoverImageFragment)
}
