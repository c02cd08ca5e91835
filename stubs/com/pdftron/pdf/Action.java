// Stand-in for PDFTron's Action (the SDK is not served here): the stand-in viewer hands out no
// links, so no action is ever made.
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;
import com.pdftron.sdf.Obj;

public class Action {
  public static final int e_GoTo = 1;
  public static final int e_URI = 2;

  public int getType() throws PDFNetException {
    return 0;
  }

  public Obj getSDFObj() throws PDFNetException {
    return null;
  }
}
