// Stand-in for PDFTron's Rect (the SDK is not served here): holds a PDFBox rectangle.
package com.pdftron.pdf;

import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class Rect {
  final PDRectangle box;

  Rect(PDRectangle box) {
    this.box = box;
  }
}
