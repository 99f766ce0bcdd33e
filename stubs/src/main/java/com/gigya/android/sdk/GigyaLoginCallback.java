// Stand-in for the Gigya SDK (not served here): the callback of a login or registration.
package com.gigya.android.sdk;

public abstract class GigyaLoginCallback<T> extends GigyaCallback<T> {
}
