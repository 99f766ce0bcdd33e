// Stand-in for the Auth0 Android SDK (not served here): the tokens of a web login.
package com.auth0.android.result;

public class Credentials {
    private final String accessToken;

    public Credentials(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
