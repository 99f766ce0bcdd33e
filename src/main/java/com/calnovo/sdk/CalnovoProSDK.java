/*
 * Each getter returns one facet interface, so one handle reaches auth, content, engine,
 * preferences and reader without separate lookups.
 */
package com.calnovo.sdk;

/**
 * The sdk as the host app sees it, once CalnovoPro.initialize has run: its sign-in, its content,
 * the reader, the download engine and the settings.
 */
public interface CalnovoProSDK {
    CalnovoProAuth getAuth();

    CalnovoProContent getContent();

    CalnovoProEngine getEngine();

    CalnovoProPreferences getPreferences();

    CalnovoProReader getReader();
}
