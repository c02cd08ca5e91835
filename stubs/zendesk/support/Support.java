// Stand-in for the Zendesk SDK's Support (the SDK is not served here): nothing to connect to.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
  INSTANCE;

  /**
   * Empty, unlike Zendesk's init.
   */
  public void init(Zendesk zendesk) {
  }
}
