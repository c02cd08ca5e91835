// Stand-in for PDFTron's ActionParameter (the SDK is not served here): the action and annotation a
// link would run with.
package com.pdftron.pdf;

public class ActionParameter {
  public ActionParameter(Action action, Annot annot) {
  }
}
