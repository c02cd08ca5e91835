// Stand-in for the Zendesk SDK's screen configuration (the SDK is not served here): the builders'
// config() answers one, and the help center's show() takes them; it holds nothing.
package zendesk.support;

public class UiConfig {
}
