/*
 * signIn identifies the user by a long id; signOut and getApiToken take no arguments.
 */
package com.calnovo.sdk;

import com.calnovo.sdk.data.webservice.ApiToken;

/**
 * Signing the sdk's user in and out, and the token its requests carry.
 */
public interface CalnovoProAuth {
    void signIn(long userId);

    void signOut();

    ApiToken getApiToken();
}
