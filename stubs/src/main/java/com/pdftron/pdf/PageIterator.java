// Stand-in for the PDFTron PDF SDK (not served here): a plain stand-in of the renderer, with only
// the members the reader calls. A position in a document's page list (1-based).
package com.pdftron.pdf;

public class PageIterator {
    final int pageNumber;

    PageIterator(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
