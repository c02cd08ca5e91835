// Stand-in for the Gravity recommendation client's GravityRecommendationContext DTO (the vendor jar
// is not served here): what a recommendation request asks for.
package com.gravityrd.receng.web.webshop.jsondto;

public class GravityRecommendationContext {
  public String scenarioId;
  public int numberLimit;
  public GravityNameValue[] nameValues;
  public String[] resultNameValues;
}
