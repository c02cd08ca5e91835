// Stand-in for the Gravity recommendation client's GravityRecommendationContextBuilder (the vendor
// jar is not served here).
package com.gravityrd.recengclient.webshop;

import com.gravityrd.receng.web.webshop.jsondto.GravityNameValue;
import com.gravityrd.receng.web.webshop.jsondto.GravityRecommendationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GravityRecommendationContextBuilder {
  private final String scenarioId;
  private final int numberLimit;
  private final List<GravityNameValue> nameValues = new ArrayList<>();
  private final List<String> resultNameValues = new ArrayList<>();

  public GravityRecommendationContextBuilder(String scenarioId, int numberLimit) {
    this.scenarioId = scenarioId;
    this.numberLimit = numberLimit;
  }

  public GravityRecommendationContextBuilder addNameValue(String name, String value) {
    nameValues.add(new GravityNameValue(name, value));
    return this;
  }

  public GravityRecommendationContextBuilder addResultNameValues(Collection<String> names) {
    resultNameValues.addAll(names);
    return this;
  }

  public GravityRecommendationContext build() {
    GravityRecommendationContext context = new GravityRecommendationContext();
    context.scenarioId = scenarioId;
    context.numberLimit = numberLimit;
    context.nameValues = nameValues.toArray(new GravityNameValue[0]);
    context.resultNameValues = resultNameValues.toArray(new String[0]);
    return context;
  }
}
