// Stand-in for the PDFTron PDF SDK (not served here): a plain stand-in of the renderer, with only
// the members the reader calls. An annotation on a page; a link carries its action.
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;

public class Annot {
    public static final int e_Link = 1;

    private final int type;
    private final Action action;

    public Annot(int type, Action action) {
        this.type = type;
        this.action = action;
    }

    public int getType() throws PDFNetException {
        return type;
    }

    public Action getLinkAction() {
        return action;
    }
}
