// Stand-in for the Facebook Android SDK (its served facebook-login 13.2.0 does not resolve whole here:
// facebook-bolts is asked for as a jar; and it pulls androidx versions beside appcompat 1.2.0).
// No Facebook login can be had, so a login started here reports an error through FacebookCallback.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import java.util.Arrays;
import java.util.List;

/** The SDK's login button: a click reports to the registered callback that no login can start. */
public class LoginButton extends Button {
    private FacebookCallback<LoginResult> callback;
    private List<String> permissions;

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadPermissions(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (callback != null) {
            // The error comes at once and no login starts. The SDK's button opens the Facebook
            // login and reports through the callback manager later.
            callback.onError(new FacebookException("Facebook login is not available (asked for " + permissions + ")"));
        }
        return handled;
    }
}
