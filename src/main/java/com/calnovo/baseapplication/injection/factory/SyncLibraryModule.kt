/*
 * Dagger module that wraps the ProgressButtonView given at construction in a new
 * ProgressButtonPresenter; only the presenter, not the view, is injectable from here.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButtonPresenter
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButtonView
import dagger.Module
import dagger.Provides

@Module
class SyncLibraryModule(private val view: ProgressButtonView) {

    @Provides
    fun providePresenter(): ProgressButtonPresenter = ProgressButtonPresenter(view)
}
