// Stand-in for the Localytics SDK's Localytics (the SDK is not served here): sends nothing; the tags
// it is given are kept in a list, one line each, while the app runs.
package com.localytics.androidx;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Localytics {
  private static final List<String> TAGS = Collections.synchronizedList(new ArrayList<>());

  private Localytics() {
  }

  /**
   * Does nothing here; Localytics' autoIntegrate hooks the application's lifecycle to open and
   * close sessions.
   */
  public static void autoIntegrate(Application application) {
  }

  public static void setOptions(Map<String, Object> options) {
  }

  public static void tagScreen(String screen) {
    TAGS.add("screen " + screen);
  }

  public static void tagEvent(String event) {
    TAGS.add("event " + event);
  }

  public static void tagEvent(String event, Map<String, String> attributes) {
    TAGS.add("event " + event + " " + attributes);
  }

  public static void tagPurchased(String itemName, String itemId, String itemType, Long itemPrice,
      Map<String, String> attributes) {
    // The attributes are dropped here, though Localytics records them with the purchase.
    TAGS.add("purchased " + itemName + " " + itemId + " " + itemType + " " + itemPrice);
  }

  public static void tagCustomerLoggedIn(Customer customer, String methodName,
      Map<String, String> attributes) {
    TAGS.add("customer logged in " + customer.customerId + " " + methodName);
  }

  public static void tagCustomerLoggedOut(Map<String, String> attributes) {
    TAGS.add("customer logged out");
  }

  public static void triggerInAppMessagesForSessionStart() {
  }
}
