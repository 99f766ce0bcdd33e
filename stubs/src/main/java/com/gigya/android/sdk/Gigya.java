// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, which is not served here. It holds
// no accounts and reaches no service: every login, registration and password reset is refused
// through the callback's onError, so the app's own e-mail sign-in is the one that works.
package com.gigya.android.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import java.util.Map;

public class Gigya<T extends GigyaAccount> {
    private static final String TAG = "Gigya";
    private static Application application;
    private static Gigya<?> instance;

    private Gigya() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static synchronized Gigya getInstance() {
        if (instance == null) instance = new Gigya<>();
        return instance;
    }

    @SuppressWarnings("unchecked")
    public static <V extends GigyaAccount> Gigya<V> getInstance(Class<V> accountClass) {
        // The account class is ignored: one shared instance serves every account type.
        return (Gigya<V>) getInstance();
    }

    public Context getContext() {
        return application;
    }

    public void login(String email, String password, GigyaLoginCallback<T> callback) {
        // The refusal comes at once, on the calling thread, with no network call. The SDK sends
        // the request and answers later.
        callback.onError(refused("login"));
    }

    public void register(String email, String password, Map<String, Object> params,
                         GigyaLoginCallback<T> callback) {
        callback.onError(refused("register"));
    }

    public void forgotPassword(String email, GigyaCallback<GigyaApiResponse> callback) {
        callback.onError(refused("forgotPassword"));
    }

    public void logout() {
        Log.i(TAG, "logout: no Gigya session is kept");
    }

    private static GigyaError refused(String call) {
        Log.w(TAG, call + " refused: Gigya is not available in this build");
        return new GigyaError(-1, "Gigya is not available in this build", null);
    }
}
