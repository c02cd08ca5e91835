// Stand-in for the Zendesk SDK's Identity (the SDK is not served here).
package zendesk.core;

public interface Identity {
}
