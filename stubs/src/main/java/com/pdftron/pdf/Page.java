// Stand-in for the PDFTron PDF SDK (not served here): a plain stand-in of the renderer, with only
// the members the reader calls. A page of a document, known by its box.
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;

public class Page {
    private final Rect box;

    Page(Rect box) {
        this.box = box;
    }

    public Rect getVisibleContentBox() throws PDFNetException {
        return box;
    }
}
