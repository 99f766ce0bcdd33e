package com.calnovo.baseapplication.common.presentation.model

/**
 * What an empty list shows: title, optional message and button label, image, and the button's
 * action.
 */
data class EmptyViewContents(
    val title: Int,
    val message: Int?,
    val buttonLabel: Int?,
    val image: Int,
    val tryAgainBlock: (() -> Unit)?
)
