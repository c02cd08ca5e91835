// Stand-in for PDFTron's Page (the SDK is not served here): holds a PDFBox page.
package com.pdftron.pdf;

import org.apache.pdfbox.pdmodel.PDPage;

public class Page {
  final PDPage page;

  Page(PDPage page) {
    this.page = page;
  }

  /** The page's crop box. */
  public Rect getVisibleContentBox() {
    return new Rect(page.getCropBox());
  }
}
