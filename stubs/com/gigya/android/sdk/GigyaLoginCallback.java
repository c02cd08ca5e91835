// Stand-in for the Gigya SDK's GigyaLoginCallback (the SDK is not served here).
package com.gigya.android.sdk;

public abstract class GigyaLoginCallback<T> extends GigyaCallback<T> {
}
