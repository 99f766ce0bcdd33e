package com.calnovo.sdk.presentation.reader.model

import android.os.Parcelable

/**
 * Base class for each item of the story list.
 *
 */
abstract class BaseStoryViewItem(
    var publicationId: Int,
    var issueId: Int,
    var storyId: Int
) : Parcelable
