// Stand-in for the Gravity recommendation client's GravityItemRecommendation DTO (the vendor jar is
// not served here).
package com.gravityrd.receng.web.webshop.jsondto;

public class GravityItemRecommendation {
  public String recommendationId;
  public GravityItem[] items;
}
