/*
 * Declares an empty interface that views can implement as a marker.
 */
package com.calnovo.core.presentation.view

interface ViewMarker
