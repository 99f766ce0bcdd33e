/*
 * Declares home navigation actions: opening the reader, reloading tabs, switching sections, and
 * showing errors or blocking progress.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

interface HomeNavigator {

    fun openReader(issueId: Int, publicationId: Int, populatePage: Int?, articleId: Int?)

    fun reloadAllTabs()

    fun openStorefront()

    fun goToLibrary()

    fun showUnexpectedError()

    fun showBlockingProgress()

    fun hideBlockingProgress()
}
