package com.calnovo.baseapplication.user.presentation.view.activity

import android.webkit.ConsoleMessage
import f.k.d.c.tasks.Destroyable

internal interface FhLoginPresenter : Destroyable {

    /**
     * The screen name goes along with the message and may be null.
     */
    fun handleConsoleMessage(consoleMessage: ConsoleMessage, sourceScreen: String?)

    /**
     * Called from the activity's onDestroy after the superclass has run.
     */
    override fun onDestroy()
}
