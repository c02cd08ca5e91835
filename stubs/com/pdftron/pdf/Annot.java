// Stand-in for PDFTron's Annot (the SDK is not served here): the stand-in viewer finds no
// annotations, so none is ever handed out.
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;

public class Annot {
  public static final int e_Link = 1;

  public int getType() throws PDFNetException {
    return 0;
  }
}
