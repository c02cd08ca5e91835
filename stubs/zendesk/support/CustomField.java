// Stand-in for the Zendesk SDK's CustomField (the SDK is not served here): a request field's id and value.
package zendesk.support;

public class CustomField {
  private final Long id;
  private final String value;

  public CustomField(Long id, String value) {
    this.id = id;
    this.value = value;
  }
}
