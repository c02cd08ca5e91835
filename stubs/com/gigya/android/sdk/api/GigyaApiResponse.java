// Stand-in for the Gigya SDK's GigyaApiResponse (the SDK is not served here).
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
