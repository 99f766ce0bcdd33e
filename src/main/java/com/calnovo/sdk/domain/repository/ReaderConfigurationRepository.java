/*
 * Four independent switches: each reading mode, bookmarks and downloads can be turned off on its
 * own.
 */
package com.calnovo.sdk.domain.repository;

/**
 * What the hosting app lets the reader do.
 */
public interface ReaderConfigurationRepository {

    boolean isPdfReadingModeEnabled();

    boolean isTextReadingModeEnabled();

    boolean isBookmarksEnabled();

    boolean isDownloadAllowed();
}
