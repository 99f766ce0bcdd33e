// Stand-in for the Auth0 Android SDK (not served here): the hosted web login. No browser login can
// be had, so every login started here is cancelled through AuthCallback.onFailure.
package com.auth0.android.provider;

import android.app.Activity;
import android.util.Log;
import com.auth0.android.authentication.AuthenticationException;

public final class WebAuthProvider {
    private WebAuthProvider() {
    }

    public static Builder init(Activity activity) {
        return new Builder();
    }

    public static final class Builder {
        private String scheme;
        private String audience;
        private String scope;

        public Builder withScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public Builder withAudience(String audience) {
            this.audience = audience;
            return this;
        }

        public Builder withScope(String scope) {
            this.scope = scope;
            return this;
        }

        public void start(Activity activity, AuthCallback callback) {
            Log.w("WebAuthProvider", "login " + scheme + " " + audience + " " + scope + " cancelled: Auth0 is not available in this build");
            // The SDK opens a browser login and answers later. Here the failure comes at once, on
            // the calling thread, before start returns.
            callback.onFailure(new AuthenticationException("Auth0 is not available in this build"));
        }
    }
}
