/*
 * Paired getters and setters for stored values: the project and newsstand ids, the reader's theme,
 * font size, brightness and default mode, the user id, and the access token with its type and
 * expiry.
 */
package com.calnovo.sdk.domain.repository;

import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode;

/**
 * The reader's stored settings and the signed-in user's session.
 */
public interface UserRepository {

    int getProjectId();

    void setProjectId(int value);

    int getReaderTheme();

    void setReaderTheme(int value);

    float getReaderFontSize();

    void setReaderFontSize(float value);

    int getReaderScreenBrightness();

    void setReaderScreenBrightness(int value);

    long getUserId();

    void setUserId(long value);

    int getNewsstandId();

    void setNewsstandId(int value);

    String getAccessToken();

    void setAccessToken(String value);

    String getTokenType();

    void setTokenType(String value);

    /**
     * The expiry is held as a long, so compare it in the same unit the setter was given.
     */
    long getTokenExpiresAt();

    void setTokenExpiresAt(long value);

    int getDefaultReaderMode();

    void setDefaultReaderMode(int value);

    /**
     * The auto-delete mode is the only setting typed as an enum here; the reader theme and the
     * default mode are plain ints.
     */
    AutoDeleteMode getDefaultAutoDeleteMode();

    void setDefaultAutoDeleteMode(AutoDeleteMode value);
}
