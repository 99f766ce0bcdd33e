// Stand-in for the Facebook Android SDK (its served facebook-login 13.2.0 does not resolve whole here:
// facebook-bolts is asked for as a jar; and it pulls androidx versions beside appcompat 1.2.0).
// No Facebook login can be had, so a login started here reports an error through FacebookCallback.
package com.facebook;

import android.content.Intent;

/** Hands activity results on; none comes from Facebook here, so it reports none as handled. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            // This manager always answers false. The SDK's manager handles the results of its own
            // login request codes.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
