/*
 * Reports a tapped publication's adapter position and its pubCode.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter

interface PublicationItemListener {
    fun onPublicationItemClicked(position: Int, pubCode: String)
}
