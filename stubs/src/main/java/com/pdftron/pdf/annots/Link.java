// Stand-in for the PDFTron PDF SDK (not served here): a plain stand-in of the renderer, with only
// the members the reader calls.
package com.pdftron.pdf.annots;

import com.pdftron.common.PDFNetException;
import com.pdftron.pdf.Action;
import com.pdftron.pdf.Annot;

public class Link {
    private final Annot annot;

    public Link(Annot annot) {
        this.annot = annot;
    }

    public Action getAction() throws PDFNetException {
        return annot.getLinkAction();
    }
}
