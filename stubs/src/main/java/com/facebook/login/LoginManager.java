// Stand-in for the Facebook Android SDK (its served facebook-login 13.2.0 does not resolve whole here:
// facebook-bolts is asked for as a jar; and it pulls androidx versions beside appcompat 1.2.0).
// No Facebook login can be had, so a login started here reports an error through FacebookCallback.
package com.facebook.login;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * This does nothing, whereas the SDK clears the current token and profile.
     */
    public void logOut() {
    }
}
