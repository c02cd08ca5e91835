// Stand-in for the Gravity recommendation client's GravityNameValue DTO (the vendor jar is not
// served here).
package com.gravityrd.receng.web.webshop.jsondto;

public class GravityNameValue {
  public String name;
  public String value;

  public GravityNameValue(String name, String value) {
    this.name = name;
    this.value = value;
  }
}
