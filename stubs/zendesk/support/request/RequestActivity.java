// Stand-in for the Zendesk SDK's RequestActivity (the SDK is not served here): there is no request
// screen in this build, so show() only logs.
package zendesk.support.request;

import android.content.Context;
import android.util.Log;

import java.util.List;

import zendesk.support.CustomField;
import zendesk.support.UiConfig;

public class RequestActivity {
  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private String subject;

    public Builder withRequestSubject(String subject) {
      this.subject = subject;
      return this;
    }

    public Builder withCustomFields(List<CustomField> customFields) {
      return this;
    }

    public Builder withTags(List<String> tags) {
      return this;
    }

    public UiConfig config() {
      return new UiConfig();
    }

    /**
     * Only logs the subject, whereas Zendesk opens the request screen; custom fields and tags are
     * dropped.
     */
    public void show(Context context) {
      Log.i("RequestActivity", "Zendesk request screen not available: " + subject);
    }
  }
}
