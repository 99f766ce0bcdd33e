// Stand-in for the Facebook Android SDK (its served facebook-login 13.2.0 does not resolve whole here:
// facebook-bolts is asked for as a jar; and it pulls androidx versions beside appcompat 1.2.0).
// No Facebook login can be had, so a login started here reports an error through FacebookCallback.
package com.facebook;

/** A granted token; none is ever current, since no login succeeds here. */
public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * This always gives null. The SDK gives the token kept from the last login.
     */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
