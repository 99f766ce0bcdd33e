/*
 * Dagger module that exposes the IssueOptionsView passed to its constructor and wraps that same
 * view in a new IssueOptionsPresenterImpl, so presenter and view stay paired.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsPresenter
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsPresenterImpl
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsView
import dagger.Module
import dagger.Provides

@Module
class BottomSheetModule(private val view: IssueOptionsView) {

    @Provides
    internal fun provideIssueOptionsBottomSheetView(): IssueOptionsView = view

    @Provides
    internal fun provideLibrarySortBottomSheetPresenter(): IssueOptionsPresenter = IssueOptionsPresenterImpl(view)
}
