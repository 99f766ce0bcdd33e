/*
 * inject fills the text tools dialog fragment's injected members, with the scoped bindings living
 * as long as its PerFragment component.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.presentation.dagger.PerFragment
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment

/**
 * The injections of one TextToolsDialogFragment, from the application component.
 */
@PerFragment
interface TextToolsDialogComponent {

    fun inject(textToolsDialogFragment: TextToolsDialogFragment)
}
