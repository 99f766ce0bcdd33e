package com.calnovo.baseapplication.user.presentation.view.activity

import android.webkit.ConsoleMessage
import f.k.d.c.tasks.Destroyable

internal interface FhLoginPresenter : Destroyable {

    /**
     * The message may be null; the screen name goes along with it.
     */
    fun handleConsoleMessage(consoleMessage: ConsoleMessage?, screenName: String)

    /**
     * Called from the activity's onDestroy after the superclass has run.
     */
    override fun onDestroy()
}
