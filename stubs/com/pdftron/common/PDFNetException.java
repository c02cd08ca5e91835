// Stand-in for PDFTron's PDFNetException (the SDK is not served here): the checked exception of the
// stand-in PDF classes.
package com.pdftron.common;

public class PDFNetException extends Exception {
  public PDFNetException(String message, Throwable cause) {
    super(message, cause);
  }
}
