// Stand-in for the PDFTron PDF SDK (not served here): a plain stand-in of the renderer, with only
// the members the reader calls.
package com.pdftron.pdf;

public class ActionParameter {
    final Action action;
    final Annot annot;

    public ActionParameter(Action action, Annot annot) {
        this.action = action;
        this.annot = annot;
    }
}
