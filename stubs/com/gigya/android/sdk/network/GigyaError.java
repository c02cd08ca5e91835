// Stand-in for the Gigya SDK's GigyaError (the SDK is not served here): an error code, its message
// and the JSON text of the error answer.
package com.gigya.android.sdk.network;

public class GigyaError {
  private final int errorCode;
  private final String localizedMessage;
  private final String data;

  public GigyaError(int errorCode, String localizedMessage, String data) {
    this.errorCode = errorCode;
    this.localizedMessage = localizedMessage;
    this.data = data;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getLocalizedMessage() {
    return localizedMessage;
  }

  public String getData() {
    return data;
  }
}
