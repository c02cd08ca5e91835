// Stand-in for the Gravity recommendation client's GravityEvent DTO (the vendor jar is not served
// here); Gson writes it with these field names.
package com.gravityrd.receng.web.webshop.jsondto;

public class GravityEvent {
  public String eventType;
  public String cookieId;
  public String userId;
  public String itemId;
  public String recommendationId;
  /** Seconds since the epoch. */
  public int time;
  public GravityNameValue[] nameValues;
}
