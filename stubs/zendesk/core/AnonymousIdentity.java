// Stand-in for the Zendesk SDK's AnonymousIdentity (the SDK is not served here): there is no
// service to identify the user to, so it holds nothing.
package zendesk.core;

public class AnonymousIdentity implements Identity {
  private AnonymousIdentity() {
  }

  public static class Builder {
    /**
     * Ignores the email, which Zendesk's builder keeps.
     */
    public Builder withEmailIdentifier(String email) {
      return this;
    }

    public Identity build() {
      return new AnonymousIdentity();
    }
  }
}
