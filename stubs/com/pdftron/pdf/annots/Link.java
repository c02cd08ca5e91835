// Stand-in for PDFTron's Link annotation (the SDK is not served here): it carries no action.
package com.pdftron.pdf.annots;

import com.pdftron.common.PDFNetException;
import com.pdftron.pdf.Action;
import com.pdftron.pdf.Annot;

public class Link extends Annot {
  public Link(Annot annot) throws PDFNetException {
  }

  /**
   * Always null in this stub, whereas PDFTron's Link returns its action.
   */
  public Action getAction() throws PDFNetException {
    return null;
  }
}
