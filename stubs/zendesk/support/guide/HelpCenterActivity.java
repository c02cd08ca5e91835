// Stand-in for the Zendesk SDK's HelpCenterActivity (the SDK is not served here): there is no help
// center screen in this build, so show() only logs.
package zendesk.support.guide;

import android.content.Context;
import android.util.Log;

import java.util.List;

import zendesk.support.UiConfig;

public class HelpCenterActivity {
  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private List<Long> categoryIds;

    public Builder withArticlesForCategoryIds(List<Long> categoryIds) {
      this.categoryIds = categoryIds;
      return this;
    }

    public Builder withContactUsButtonVisible(boolean visible) {
      return this;
    }

    public Builder withLabelNames(String... labelNames) {
      return this;
    }

    /**
     * Only logs the categories, whereas Zendesk opens the help center; contact-us and label
     * settings are dropped.
     */
    public void show(Context context, UiConfig... configs) {
      Log.i("HelpCenterActivity", "Zendesk help center not available, categories " + categoryIds);
    }
  }
}
