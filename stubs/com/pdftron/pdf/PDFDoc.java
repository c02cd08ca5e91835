// Stand-in for PDFTron's PDFDoc (the SDK is not served here): hands on to Apache PDFBox 2.0 for the
// page count, adding and removing pages and the password check. An encrypted file whose password is
// not yet known stays unopened until initStdSecurityHandler is given it.
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.IOException;
import java.io.InputStream;

public class PDFDoc {
  private byte[] bytes;
  private PDDocument document;

  /** Reads the stream to its end and closes it. */
  public PDFDoc(InputStream in) throws PDFNetException, IOException {
    try (InputStream stream = in) {
      bytes = stream.readAllBytes();
    }
    try {
      document = PDDocument.load(bytes);
      bytes = null;
    } catch (InvalidPasswordException e) {
      // stays closed until its password is given
    } catch (IOException e) {
      throw new PDFNetException("Cannot open the document", e);
    }
  }

  /** True when the password opens the document, or when it is already open. */
  public synchronized boolean initStdSecurityHandler(String password) throws PDFNetException {
    if (document != null) {
      return true;
    }
    try {
      document = PDDocument.load(bytes, password);
      bytes = null;
      return true;
    } catch (InvalidPasswordException e) {
      return false;
    } catch (IOException e) {
      throw new PDFNetException("Cannot open the document", e);
    }
  }

  /** The 1-based page, or null when there is none. */
  public synchronized Page getPage(int pageNumber) {
    if (pageNumber < 1 || pageNumber > getPageCount()) {
      return null;
    }
    return new Page(document.getPage(pageNumber - 1));
  }

  public PageIterator getPageIterator(int pageNumber) {
    return new PageIterator(pageNumber);
  }

  /** Inserts a copy of the page before the iterator's page, or at the end past the last one. */
  public synchronized void pageInsert(PageIterator where, Page page) {
    PDPageTree pages = document.getPages();
    if (where.pageNumber >= 1 && where.pageNumber <= pages.getCount()) {
      pages.insertBefore(copyOf(page.page), pages.get(where.pageNumber - 1));
    } else {
      pages.add(copyOf(page.page));
    }
  }

  public synchronized void pageRemove(PageIterator where) {
    if (where.pageNumber >= 1 && where.pageNumber <= getPageCount()) {
      document.getPages().remove(where.pageNumber - 1);
    }
  }

  /** A new blank page of the given size (US Letter without one), not yet in the document. */
  public Page pageCreate(Rect box) {
    return new Page(box == null ? new PDPage() : new PDPage(box.box));
  }

  /** Adds a copy of the page at the end, so a page can be pushed more than once. */
  public synchronized void pagePushBack(Page page) {
    document.getPages().add(copyOf(page.page));
  }

  public synchronized void close() throws PDFNetException {
    try {
      if (document != null) {
        document.close();
      }
    } catch (IOException e) {
      throw new PDFNetException("Cannot close the document", e);
    } finally {
      document = null;
      bytes = null;
    }
  }

  synchronized int getPageCount() {
    return document == null ? 0 : document.getNumberOfPages();
  }

  /** A new dictionary with the same entries, keeping the boxes and resources it may inherit. */
  private static PDPage copyOf(PDPage page) {
    PDPage copy = new PDPage(new COSDictionary(page.getCOSObject()));
    copy.setMediaBox(page.getMediaBox());
    copy.setCropBox(page.getCropBox());
    copy.setResources(page.getResources());
    return copy;
  }
}
