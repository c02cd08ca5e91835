// Stand-in for the Gravity recommendation client's GravityItem DTO (the vendor jar is not served
// here).
package com.gravityrd.receng.web.webshop.jsondto;

public class GravityItem {
  public String itemId;
  public String title;
  public GravityNameValue[] nameValues;
}
