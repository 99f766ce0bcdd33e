/*
 * Loads a cover by giving the view item to the view together with the reader theme stored in
 * preferences, so the cover matches the current theme.
 */
package com.calnovo.sdk.presentation.reader

import com.calnovo.sdk.domain.interactor.CoverImageInteractor
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.view.CoverImageContract

class CoverImagePresenter(
    private val interactor: CoverImageInteractor,
    private val view: CoverImageContract.View
) : CoverImageContract.ViewActions {

    override fun loadImage(cover: CoverImageViewItem) {
        view.loadImage(cover, interactor.getReaderThemeFromPreferences())
    }

}
