/*
 * Declares the method that injects the members of a PdfReaderActivity.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

public interface PdfReaderActivity_GeneratedInjector {
  void injectPdfReaderActivity(PdfReaderActivity pdfReaderActivity);
}
