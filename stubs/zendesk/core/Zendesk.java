// Stand-in for the Zendesk SDK's Zendesk (the SDK is not served here): nothing to connect to.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
  INSTANCE;

  /**
   * Empty here; Zendesk's init sets up the SDK.
   */
  public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
  }

  public void setIdentity(Identity identity) {
  }
}
