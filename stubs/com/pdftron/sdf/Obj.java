// Stand-in for PDFTron's SDF Obj (the SDK is not served here): the stand-in viewer finds no links,
// so no object is ever handed out and these answer nothing.
package com.pdftron.sdf;

import com.pdftron.common.PDFNetException;

public class Obj {
  public Obj findObj(String key) throws PDFNetException {
    return null;
  }

  /**
   * Null here; PDFTron returns the object's text.
   */
  public String getAsPDFText() throws PDFNetException {
    return null;
  }
}
