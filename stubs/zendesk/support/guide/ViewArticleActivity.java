// Stand-in for the Zendesk SDK's ViewArticleActivity (the SDK is not served here): only its
// configuration builder is used.
package zendesk.support.guide;

import zendesk.support.UiConfig;

public class ViewArticleActivity {
  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    public Builder withContactUsButtonVisible(boolean visible) {
      return this;
    }

    /**
     * Gives an empty config; the button setting is dropped.
     */
    public UiConfig config() {
      return new UiConfig();
    }
  }
}
