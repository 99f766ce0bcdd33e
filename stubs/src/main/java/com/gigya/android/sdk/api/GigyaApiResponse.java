// Stand-in for the Gigya SDK (not served here): the answer of a Gigya call.
package com.gigya.android.sdk.api;

public class GigyaApiResponse {
    private final int statusCode;

    public GigyaApiResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
