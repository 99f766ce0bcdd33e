// Stand-in for the Auth0 Android SDK (not served here): a failed or cancelled login.
package com.auth0.android.authentication;

public class AuthenticationException extends RuntimeException {
    public AuthenticationException(String message) {
        super(message);
    }
}
