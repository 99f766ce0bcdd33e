/*
 * Binds TextToolsContract.ViewActions to a TextToolsPresenter that drives the view given to the
 * module's constructor, so that view must be supplied when the component is built.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.sdk.presentation.dagger.PerFragment
import com.calnovo.sdk.presentation.reader.view.TextToolsContract
import com.calnovo.sdk.presentation.reader.view.TextToolsPresenter
import dagger.Module
import dagger.Provides

@Module
internal class TextToolsDialogModule(private val view: TextToolsContract.View) {

    @PerFragment
    @Provides
    internal fun provideTextToolsPresenter(): TextToolsContract.ViewActions {
        return TextToolsPresenter(view)
    }
}
