// Stand-in for PDFTron's PageIterator (the SDK is not served here): only a 1-based page position.
package com.pdftron.pdf;

public class PageIterator {
  final int pageNumber;

  PageIterator(int pageNumber) {
    this.pageNumber = pageNumber;
  }
}
