// Stand-in for the Localytics SDK's Customer (the SDK is not served here).
package com.localytics.androidx;

public class Customer {
  final String customerId;

  private Customer(String customerId) {
    this.customerId = customerId;
  }

  public static class Builder {
    private String customerId;

    public Builder setCustomerId(String customerId) {
      this.customerId = customerId;
      return this;
    }

    public Customer build() {
      return new Customer(customerId);
    }
  }
}
