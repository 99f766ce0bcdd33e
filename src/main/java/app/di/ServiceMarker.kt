package app.di

/**
 * Marker interface.
 */
interface ServiceMarker
