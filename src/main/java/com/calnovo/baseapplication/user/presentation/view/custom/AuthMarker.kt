/*
 * Declares an empty interface that adds no members to implementers.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface AuthMarker
