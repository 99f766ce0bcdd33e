/*
 * Memberless singleton object, so every reference to it is the same instance.
 */
package com.calnovo.sdk.presentation.reader.event

object BookmarkEvent
