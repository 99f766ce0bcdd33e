/*
 * Uses the activity scope although its target is a layout view. It exposes the table of contents
 * presenter as well as injecting the layout.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.view.TocContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout

/**
 * The injections of one TocLayout, from the application component.
 */
@PerActivity
interface TocComponent {

    fun inject(tocLayout: TocLayout)

    fun tocPresenter(): TocContract.ViewActions
}
